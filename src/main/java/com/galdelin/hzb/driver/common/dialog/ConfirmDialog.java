package com.galdelin.hzb.driver.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** A dialog with a positive and a negative button that report to a listener. */
public abstract class ConfirmDialog {
    private OnDialogButtonClickListener mListener;

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        mListener = listener;
    }

    void show(Activity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
        // Callers set the listener after showing, so it is read when a button is clicked.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, which) -> {
            if (mListener != null) mListener.onPositiveButtonClick(dialog);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> {
            if (mListener != null) mListener.onNegativeButtonClick(dialog);
        });
        dialog.show();
    }

    public interface OnDialogButtonClickListener {
        void onPositiveButtonClick(AlertDialog dialog);

        void onNegativeButtonClick(AlertDialog dialog);
    }
}
