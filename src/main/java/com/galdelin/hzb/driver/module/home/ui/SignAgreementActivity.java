/*
 * Loads the page address passed in the Intent into a WebView with a progress bar, with JavaScript
 * turned on.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.app.Activity;
import android.content.Intent;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.view.ProgressWebView;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity;

/** Shows an operator's collection agreement page for signing. */
public class SignAgreementActivity extends BaseToolbarActivity {
    private static final String URL = "url";
    private static final String AGREEMENT_STATUS = "agreementStatus";

    public static void runActivity(Activity activity, String url, String agreementStatus) {
        activity.startActivity(new Intent(activity, SignAgreementActivity.class)
                .putExtra(URL, url).putExtra(AGREEMENT_STATUS, agreementStatus));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_agreement;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Set in initData, after binding, so the title view exists.
        initToolBar("签署代收协议");
        ProgressWebView webView = findViewById(R.id.webview);
        // Set before loadUrl so scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The URL extra comes from runActivity, and the page is loaded once, when the screen is
        // created.
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    /**
     * No presenter, because the WebView does all the work.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
