/*
 * Creates a fresh presenter for each view and attaches the fragment before initView, so initView
 * can use it; the presenter is detached when the view goes.
 */
package com.galdelin.hzb.driver.module.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;

/** A fragment whose presenter, made by initPresenter, holds the fragment as its view V. */
public abstract class BasePresentFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;

    protected abstract int getLayoutId();

    /**
     * Receives the inflated root, which is not yet attached to the container.
     */
    protected abstract void initView(View mRootView);

    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        mPresenter = initPresenter();
        // The cast is unchecked, so a subclass must itself implement V.
        mPresenter.attachView((V) this);
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }
}
