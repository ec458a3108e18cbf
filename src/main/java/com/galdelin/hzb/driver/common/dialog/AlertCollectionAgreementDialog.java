/*
 * Holds one shared instance of the confirm dialog; every call to showConfirmDialog reuses it, so a
 * listener set on it stays for later shows.
 */
package com.galdelin.hzb.driver.common.dialog;

import android.app.Activity;

/** Asks the driver to sign an operator's collection agreement. */
public class AlertCollectionAgreementDialog extends ConfirmDialog {
    private static final AlertCollectionAgreementDialog INSTANCE = new AlertCollectionAgreementDialog();

    public static AlertCollectionAgreementDialog getInstance() {
        return INSTANCE;
    }

    public static void showConfirmDialog(Activity activity, String title, String message) {
        INSTANCE.show(activity, title, message);
    }
}
