/*
 * Shows a contract or license-agreement signing page inside a WebView. initData reads the signing
 * type from the launch intent, and the signed flag and transport type from MMKV storage, then
 * picks one of five request methods. Each request sends the stored driver id and shows a progress
 * dialog. On success it reveals the WebView, hides the success layout and passes the returned URL
 * to initWebView; on failure it shows a toast. Every callback returns early once the activity is
 * finishing, so no view work runs while the screen is closing.
 */
package com.galdelin.hzb.driver.module.verify.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.http.MKCallback;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.common.util.ProgressDialogUtil;
import com.galdelin.hzb.driver.common.util.ToastUtil;
import com.galdelin.hzb.driver.common.view.ProgressWebView;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseToolbarActivity;
import com.galdelin.hzb.driver.module.verify.bean.StartSignContractPOJO;

/**
 * Has no presenter: every request is issued directly through MKClient from this activity, and each
 * result goes straight to the views.
 */
public class SignContractActivity extends BaseToolbarActivity {
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.ll_success)
    LinearLayout mSuccessLayout;
    private ProgressDialogUtil mProgressDialogUtil;

    /**
     * 是否签订过合同
     */
    private boolean mIsSign = false;
    /**
     * Intent extra key for the signing type, read in initData, where 4 selects contract signing
     * and 10 selects license agreement signing.
     */
    public static final String CONTACT_TYPE = "contactType";
    int contactType;

    /**
     * Starts this screen with the given signing type and plays the right-in/left-out slide
     * animation.
     */
    public static void runActivity(Activity activity, int contactType) {
        Intent intent = new Intent(activity, SignContractActivity.class);
        intent.putExtra(CONTACT_TYPE, contactType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means no presenter is attached, matching the direct MKClient calls below.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signcontract;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        // Defaults to 4, so a launch without the extra behaves like contract signing.
        contactType = getIntent().getIntExtra(CONTACT_TYPE, 4);
        // This saved flag decides between fetching an already signed contract and starting a new
        // signing.
        mIsSign = MMKVManager.get().decodeBool("is_sign_contract", false);
        mProgressDialogUtil = new ProgressDialogUtil(this);
        // Only "1" and "2" are handled below; any other value, including a missing one, makes
        // contract mode send no request, so the WebView is never loaded.
        String transportType = MMKVManager.get().decodeString("transport_type");
        initToolBar("签订合同");

        // 4: 合同签约；10: 许可协议签约
        if (4 == contactType) {
            // Signed drivers fetch their existing contract URL; unsigned drivers start a new
            // signing. The transport type then picks the plain or ship variant of each.
            if (mIsSign) {
                if ("1".equals(transportType))
                    getContractUrl();
                else if ("2".equals(transportType))
                    getContractUrlShip();
            } else {
                if ("1".equals(transportType))
                    startSignContract();
                else if ("2".equals(transportType))
                    startSignContractShip();
            }
        } else if (10 == contactType) {
            // Any contactType other than 4 or 10 sends no request and loads no page.
            signLicenseAgreement();
        }
    }

    @OnClick(R.id.btn_back)
    void backAction() {
        // Bound to btn_back through the view binding and hands off to the base class back
        // handling.
        back();
    }

    /**
     * 开始签约
     */
    private void startSignContract() {
        // The dialog is closed only in onComplete, and only while the activity is not finishing;
        // on the finishing path it is not closed here.
        mProgressDialogUtil.showProgressDialog();
        // The driver id is read from storage at call time, so it reflects the latest saved value.
        MKClient.getDownloadService().startSignContract(TAG,
                MMKVManager.get().decodeInt("driver_id")
        ).enqueue(new MKCallback<StartSignContractPOJO>() {
            @Override
            public void onSuccess(StartSignContractPOJO response) {
                // Stops view updates after the user has left the screen while the request was in
                // flight.
                if (isFinishing()) {
                    return;
                }
                // A null response loads nothing and leaves the current view visibility as it is.
                if (null == response) return;
                mWebView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
                // getData carries the page URL that initWebView loads.
                initWebView(response.getData());
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                // The server message is shown as-is; the error code is not used.
                ToastUtil.showShortToast(SignContractActivity.this, msg);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * 船舶签约
     */
    private void startSignContractShip() {
        // Same callback flow as startSignContract; only the service call differs, and it passes a
        // fixed 1 after the driver id.
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService().startSignContractShip(TAG,
                MMKVManager.get().decodeInt("driver_id"),
                1
        ).enqueue(new MKCallback<StartSignContractPOJO>() {
            @Override
            public void onSuccess(StartSignContractPOJO response) {
                if (isFinishing()) {
                    return;
                }
                if (null == response) return;
                mWebView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
                initWebView(response.getData());
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(SignContractActivity.this, msg);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * 许可协议签约
     */
    private void signLicenseAgreement() {
        // Same callback flow as startSignContract, used for signing type 10 regardless of
        // transport type or signed flag.
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService().signLicenseAgreement(TAG,
                MMKVManager.get().decodeInt("driver_id")
        ).enqueue(new MKCallback<StartSignContractPOJO>() {
            @Override
            public void onSuccess(StartSignContractPOJO response) {
                if (isFinishing()) {
                    return;
                }
                if (null == response) return;
                mWebView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
                initWebView(response.getData());
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(SignContractActivity.this, msg);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * 已签约获取合同地址
     */
    private void getContractUrl() {
        // Used when the stored flag says the contract is already signed and the transport type is
        // "1"; callbacks match startSignContract.
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService().getContractUrl(TAG,
                MMKVManager.get().decodeInt("driver_id")
        ).enqueue(new MKCallback<StartSignContractPOJO>() {
            @Override
            public void onSuccess(StartSignContractPOJO response) {
                if (isFinishing()) {
                    return;
                }
                if (null == response) return;
                mWebView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
                initWebView(response.getData());
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(SignContractActivity.this, msg);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * 已签约获取船舶合同地址
     */
    private void getContractUrlShip() {
        // Used when already signed and the transport type is "2"; callbacks match the other
        // requests.
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService().getContractUrlShip(TAG,
                MMKVManager.get().decodeInt("driver_id")
        ).enqueue(new MKCallback<StartSignContractPOJO>() {
            @Override
            public void onSuccess(StartSignContractPOJO response) {
                if (isFinishing()) {
                    return;
                }
                if (null == response) return;
                mWebView.setVisibility(View.VISIBLE);
                mSuccessLayout.setVisibility(View.GONE);
                initWebView(response.getData());
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(SignContractActivity.this, msg);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) {
                    return;
                }
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Runs once per successful response: each call loads signUrl, reapplies the settings and
     * installs a new WebViewClient on the same view.
     */
    private void initWebView(String signUrl) {
        Log.d("TAGG", "initWebView url " + signUrl);
        mWebView.loadUrl(signUrl);
        WebSettings webSettings = mWebView.getSettings();
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //是否显示原生缩放按钮
        webSettings.setDisplayZoomControls(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动下载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //文字缩放比例100%
        webSettings.setTextZoom(100);
        //LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT（默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置HTTP和HTTPS兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The client keeps every navigation inside this WebView and controls how SSL errors are
        // handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so that page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same view; returning true tells WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the default behaviour runs; nothing else happens when a page finishes
                // loading.
                super.onPageFinished(view, url);
            }
        });
    }
}
