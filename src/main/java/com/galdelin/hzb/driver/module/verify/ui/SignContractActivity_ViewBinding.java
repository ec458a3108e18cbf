/*
 * Binds SignContractActivity's views by id, wires its back button, and clears both again on
 * unbind. The constructor looks up the WebView, the success layout and btn_back in the source
 * view, fails if any is missing, and attaches a debounced listener that calls backAction. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.galdelin.hzb.driver.module.verify.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.view.ProgressWebView;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity_ViewBinding;

public class SignContractActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SignContractActivity target;

  private View backView;

  public SignContractActivity_ViewBinding(SignContractActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SignContractActivity_ViewBinding(final SignContractActivity that, View source) {
    super(that, source);

    this.target = that;

    that.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    that.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mSuccessLayout'", LinearLayout.class);
    // Kept in a field so unbind can remove its listener.
    backView = Utils.findRequiredView(source, R.id.btn_back, "method 'backAction'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        that.backAction();
      }
    });
  }

  @Override
  public void unbind() {
    SignContractActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target marks the binding as released, so the check above rejects a second unbind.
    this.target = null;

    target.mWebView = null;
    target.mSuccessLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
