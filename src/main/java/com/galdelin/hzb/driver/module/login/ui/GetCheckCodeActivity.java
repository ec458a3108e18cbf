/*
 * Sets its title from the setPassword extra and shows the phone number stored under
 * driver_phoneno; it makes no requests itself.
 */
package com.galdelin.hzb.driver.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity;

/** Gets a check code sent to the stored phone, to set the login password or to sign in. */
public class GetCheckCodeActivity extends BaseToolbarActivity {
    private static final String SET_PASSWORD = "setPassword";

    public static void runActivity(Activity activity, boolean setPassword) {
        activity.startActivity(new Intent(activity, GetCheckCodeActivity.class).putExtra(SET_PASSWORD, setPassword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_check_code;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A missing extra counts as false; for example, runActivity(activity, true) gives the
        // set-password title, and false gives the check-code title.
        initToolBar(getIntent().getBooleanExtra(SET_PASSWORD, false) ? "设置密码" : "获取验证码");
        TextView phone = findViewById(R.id.tv_phone);
        // Read from the store each time the screen is created, so it shows whatever value is
        // stored at that moment.
        phone.setText("验证码将发送至 " + MMKVManager.get().decodeString("driver_phoneno"));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
