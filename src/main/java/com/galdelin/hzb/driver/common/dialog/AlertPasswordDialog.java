/*
 * Keeps a single shared instance, so a listener set through getInstance is the one its buttons
 * call on the next showConfirmDialog.
 */
package com.galdelin.hzb.driver.common.dialog;

import android.app.Activity;

/** Asks the driver to set a login password. */
public class AlertPasswordDialog extends ConfirmDialog {
    private static final AlertPasswordDialog INSTANCE = new AlertPasswordDialog();

    public static AlertPasswordDialog getInstance() {
        return INSTANCE;
    }

    public static void showConfirmDialog(Activity activity, String title, String message) {
        INSTANCE.show(activity, title, message);
    }
}
