/*
 * Inflates fragment_bidding through the Fragment layout constructor; newInstance just returns a
 * new one with no arguments.
 */
package com.galdelin.hzb.driver.module.bidding.ui;

import androidx.fragment.app.Fragment;

import com.galdelin.hzb.driver.R;

/** The bidding list of the goods-source screen. */
public class BiddingFragment extends Fragment {
    public BiddingFragment() {
        super(R.layout.fragment_bidding);
    }

    public static BiddingFragment newInstance() {
        return new BiddingFragment();
    }
}
