/*
 * Runs setContentView, ButterKnife binding, initView and initData in that order inside onCreate,
 * and unbinds in onDestroy. The generated binding fills mTitleView and wires the back button to
 * back().
 */
package com.galdelin.hzb.driver.module.base.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** A screen whose layout includes layout_toolbar: a back button and a title. */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    /**
     * Each subclass's own simple name, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Package-private so the generated binding in this package can set it.
     */
    TextView mTitleView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract BasePresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Only valid after binding, as in initView or initData.
     */
    protected void initToolBar(String title) {
        mTitleView.setText(title);
    }

    protected void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
