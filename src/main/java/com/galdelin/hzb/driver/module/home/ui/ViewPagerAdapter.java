/*
 * Serves the fragments of a list given up front: position n returns the n-th fragment, and the
 * count is the list's size.
 */
package com.galdelin.hzb.driver.module.home.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages over fragments made in advance, in list order. */
public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragments;

    public ViewPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // Keeps the caller's list itself, not a copy.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance each time a position is asked for.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
