package com.galdelin.hzb.driver.common.util;

import android.app.ProgressDialog;
import android.content.Context;

/** One "loading" dialog per screen: showing it again while it shows changes nothing. */
public class ProgressDialogUtil {
    private final ProgressDialog mDialog;

    public ProgressDialogUtil(Context context) {
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
        mDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
