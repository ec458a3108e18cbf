/*
 * Puts one WaybillListFragment asking for status 0 into its container and titles the toolbar.
 */
package com.galdelin.hzb.driver.module.waybill.ui;

import android.app.Activity;
import android.content.Intent;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity;

/** Every waybill of the driver. */
public class AllWaybillActivity extends BaseToolbarActivity {
    /**
     * Takes no extras, and the list always asks for status 0.
     */
    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AllWaybillActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_waybill;
    }

    @Override
    protected void initView() {
        // initView runs before initData in BaseToolbarActivity.onCreate, and replace keeps only
        // one list in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.waybill_container, WaybillListFragment.newInstance(0)).commit();
    }

    @Override
    protected void initData() {
        initToolBar("全部运单");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
