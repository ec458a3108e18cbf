/*
 * Hosts the goods-source screen. Two top tabs swap a child container between a grab-order list and
 * a bidding list. A scan button opens a camera QR scanner, and the scanned content goes to the
 * presenter; when details come back, the detail activity opens. The stored "transport_type"
 * decides which header shows and which presenter lookup a scan uses. View setup asks the server
 * whether a password must be set. Each resume fetches the operator's collection agreement and may
 * offer signing. onStart relies on initView having assigned the tab views.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.dialog.AlertCollectionAgreementDialog;
import com.galdelin.hzb.driver.common.dialog.AlertPasswordDialog;
import com.galdelin.hzb.driver.common.http.MKCallback;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.common.util.ProgressDialogUtil;
import com.galdelin.hzb.driver.common.util.ToastUtil;
import com.galdelin.hzb.driver.module.base.ui.BasePresentFragment;
import com.galdelin.hzb.driver.module.bidding.ui.BiddingFragment;
import com.galdelin.hzb.driver.module.goodssource.bean.GoodsPOJO;
import com.galdelin.hzb.driver.module.goodssource.ui.GoodsSourceDetailActivity;
import com.galdelin.hzb.driver.module.goodssource.ui.GoodsSourceFragment;
import com.galdelin.hzb.driver.module.home.contact.GoodOrderDetailsContact;
import com.galdelin.hzb.driver.module.home.present.GoodsDetailsPresent;
import com.galdelin.hzb.driver.module.login.ui.GetCheckCodeActivity;
import com.galdelin.hzb.driver.module.verify.bean.CarCaptainResponse;
import com.galdelin.hzb.driver.module.verify.bean.PasswordResponse;
import com.permissionx.guolindev.PermissionX;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class OutGoodsSourceFragment extends BasePresentFragment<GoodOrderDetailsContact.View, GoodOrderDetailsContact.Presenter> implements GoodOrderDetailsContact.View, View.OnClickListener {

    private LinearLayout tab_top;
    private LinearLayout qrScan;
    private TextView goods_title;
    private TextView snatch_orders;
    private TextView tv_bidding;
    private FrameLayout fragment;
    private ProgressDialogUtil mProgressDialogUtil;

    /**
     * Last scanned content, read from the scanner's "codedContent" result extra.
     */
    String Qrcode = null;

    /**
     * Read from MMKV during view setup. The scan callback reads it again when a result arrives.
     */
    private String transportType;

    /**
     * Child fragment manager set in onCreate. Both tab setters use it to replace the content of
     * R.id.fragment.
     */
    private FragmentManager fm = null;
    private FragmentTransaction transaction = null;
    /**
     * Registered in initView and launched by scanQRcode once permissions are granted.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = null;

    public static OutGoodsSourceFragment newInstance() {
        return new OutGoodsSourceFragment();
    }

    public OutGoodsSourceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A child manager keeps the nested list fragments inside this fragment's own container.
        fm = getChildFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start puts back a fresh grab-order list, so a bidding tab chosen before the
        // fragment stopped is not kept.
        setSnatchOrdersFragment();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.snatch_orders:
                Log.d("TAGG", "snatchOrders");
                setSnatchOrdersFragment();
                break;
            case R.id.tv_bidding:
                Log.d("TAGG", "tv_Bidding");
                setBiddingFragment();
                break;
            default:
                break;
        }
    }

    private void setSnatchOrdersFragment() {
        // The active tab gets the bidding_bg background and dark text (#333333). The other tab
        // loses its background (resource 0) and gets lighter text (#666666).
        snatch_orders.setBackgroundResource(R.drawable.bidding_bg);
        tv_bidding.setBackgroundResource(0);
        snatch_orders.setTextColor(Color.parseColor("#333333"));
        tv_bidding.setTextColor(Color.parseColor("#666666"));

        // Each call opens a new transaction and replaces the container with a new instance, so the
        // previous list's state is thrown away.
        transaction = fm.beginTransaction();
        GoodsSourceFragment goodsSourceFragment = GoodsSourceFragment.newInstance();
        transaction.replace(R.id.fragment, goodsSourceFragment);
        transaction.commit();
    }

    private void setBiddingFragment() {
        // Mirror of setSnatchOrdersFragment: same styling with the roles swapped, and a new
        // BiddingFragment placed in the container.
        tv_bidding.setBackgroundResource(R.drawable.bidding_bg);
        snatch_orders.setBackgroundResource(0);
        snatch_orders.setTextColor(Color.parseColor("#666666"));
        tv_bidding.setTextColor(Color.parseColor("#333333"));

        transaction = fm.beginTransaction();
        BiddingFragment biddingFragment = BiddingFragment.newInstance();
        transaction.replace(R.id.fragment, biddingFragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodssource_out;
    }

    @Override
    protected void initView(View mRootView) {
        fragment = mRootView.findViewById(R.id.fragment);
        tab_top = mRootView.findViewById(R.id.tab_top);
        goods_title = mRootView.findViewById(R.id.goods_title);

        // "1" shows the tab row and hides the title, and "2" does the reverse. INVISIBLE keeps the
        // hidden view's space. Any other value leaves both views as the layout sets them.
        transportType = MMKVManager.get().decodeString("transport_type");

        if (transportType.equals("1")) {
            goods_title.setVisibility(View.INVISIBLE);
            tab_top.setVisibility(View.VISIBLE);
        } else if (transportType.equals("2")) {
            goods_title.setVisibility(View.VISIBLE);
            tab_top.setVisibility(View.INVISIBLE);
        }

        // Registered during view setup because the Activity Result API requires registration
        // before the fragment reaches STARTED.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a RESULT_OK with data goes on; a cancelled scan does nothing.
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                Qrcode = result.getData().getStringExtra("codedContent");
                // Read again here so the branch follows the type stored when the scan returns.
                String currentTransportType = MMKVManager.get().decodeString("transport_type");

                if (currentTransportType.equals("1")) {
                    if (!TextUtils.isEmpty(Qrcode)) {
                        // A code containing "scan_id" is split on '=' and only the second segment
                        // is sent, e.g. "scan_id=123" sends "123"; with nothing after '=' the code
                        // is invalid. Any other code is sent whole.
                        if (Qrcode.contains("scan_id")) {
                            String[] segments = Qrcode.split("=");
                            if (segments.length > 1) {
                                mPresenter.setGoodsDetails(segments[1]);
                            } else {
                                ToastUtil.showLongToast(getActivity(), getString(R.string.invalid_qrcode));
                            }
                        } else {
                            mPresenter.setGoodsDetails(Qrcode);
                        }
                    } else {
                        ToastUtil.showLongToast(getActivity(), getString(R.string.invalid_qrcode));
                    }
                } else if (currentTransportType.equals("2")) {
                    // For type "2", the content goes to the ship-goods lookup as it is, with no
                    // scan_id splitting.
                    mPresenter.setShipGoodsDetails(Qrcode);
                }
            }
        });

        snatch_orders = mRootView.findViewById(R.id.snatch_orders);
        tv_bidding = mRootView.findViewById(R.id.tv_bidding);

        qrScan = mRootView.findViewById(R.id.qrScan);
        qrScan.setOnClickListener(v -> {
            scanQRcode();
        });

        snatch_orders.setOnClickListener(this);
        tv_bidding.setOnClickListener(this);

        // Must exist before queryIsModifyPwd, which shows it at once; getOperator also uses it on
        // every resume.
        mProgressDialogUtil = new ProgressDialogUtil(getActivity());
        queryIsModifyPwd();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the agreement prompt can come back each time the screen
        // returns, until the user declines it.
        getOperator();
    }

    private void scanQRcode() {//PermissionX申请权限
        // Asks for camera and storage access. PermissionX shows a reason dialog for denied
        // permissions and a settings dialog for permanently denied ones. Only when all are granted
        // does the scanner open; otherwise a toast lists the denied permissions.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    //展示对话框
                    scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去设置");
                }).onForwardToSettings((scope, deniedList) -> {
            //用户拒绝授予某些权限，并告诉他们必须在应用程序设置中允许这些权限。
            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去设置");
        }).request((allGranted, grantedList, deniedList) -> {//所有权限授权请求后，将调用此回调
            if (allGranted) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // ZxingConfig是扫码配置类
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);//是否扫描成功后bi一声
                config.setShake(true);//是否扫描成功后震动
                // The scanner reads its settings from the "zxingConfig" extra.
                intent.putExtra("zxingConfig", config);
                intentActivityResultLauncher.launch(intent);
            } else {
                ToastUtil.showShortToast(getActivity(), "您拒绝了如下权限：" + deniedList);
            }
        });
    }

    @Override
    protected GoodOrderDetailsContact.Presenter initPresenter() {
        // Stored in mPresenter as well as returned, because the scan callback calls mPresenter
        // directly.
        mPresenter = new GoodsDetailsPresent();
        return mPresenter;
    }

    @Override
    public void getGoodsDetailsSuccess(GoodsPOJO object) {
        // Only a response with data opens the detail screen. A null data field, a failure,
        // completion or an error leaves the screen unchanged.
        if (object.data != null) {
            GoodsSourceDetailActivity.runActivity(getActivity(), object.data);
        }
    }

    @Override
    public void getGoodsDetailsFailed(int code, String msg) {

    }

    @Override
    public void complete() {
    }

    @Override
    public void showError(Throwable e) {
    }

    private void queryIsModifyPwd() {
        // The progress dialog opens before the request, and onComplete closes it.
        mProgressDialogUtil.showProgressDialog();
        String mPhoneNo = MMKVManager.get().decodeString("driver_phoneno");
        Log.d("TAGG", "queryIsModifyPwd mPhoneNo " + mPhoneNo);
        MKClient.getDownloadService()
                .isModifyPwd("TAG", mPhoneNo)
                .enqueue(new MKCallback<PasswordResponse>() {

                    @Override
                    public void onSuccess(PasswordResponse response) {
                        if (response != null) {
                            if (response.getData() != null) {
                                Log.d("TAGG", "queryIsModifyPwd: " + response.getData().isNeedChangePwd());
                                // The password prompt appears only when the server reports that a
                                // change is needed. A null response or null data skips it.
                                if (response.getData().isNeedChangePwd()) {
                                    showPasswordDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg, int code) {
                        Log.e("TAGG", "queryIsModifyPwd " + errMsg + " code " + code);
                    }

                    @Override
                    public void onComplete() {
                        mProgressDialogUtil.closeProgressDialog();
                        Log.d("TAGG", "queryIsModifyPwd onComplete");
                    }
                });
    }

    void showPasswordDialog() {
        // The button listener is attached to the instance from getInstance after the static show
        // call. Confirm opens GetCheckCodeActivity with true; cancel only dismisses.
        AlertPasswordDialog dialog = AlertPasswordDialog.getInstance();
        AlertPasswordDialog.showConfirmDialog(getActivity(), "", "为了保证您的权益和安全，在使用相关功能前，平台需要您设置登录密码，是否现在设置?");
        dialog.setOnDialogButtonClickListener(new AlertPasswordDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog) {
                dialog.dismiss();
                // 跳转获取验证码页面设置密码
                GetCheckCodeActivity.runActivity(getActivity(), true);
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Latest status from getOperator, passed to SignAgreementActivity when the user agrees to
     * sign.
     */
    private String agreementStatus;

    private void getOperator() {
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService()
                .getOperator("TAG")
                .enqueue(new MKCallback<CarCaptainResponse>() {

                    @Override
                    public void onSuccess(CarCaptainResponse response) {
                        if (response != null) {
                            if (response.getData() != null) {
                                Log.d("TAGG", "getOperator: " + response.getData().toString());
                                agreementStatus = response.getData().getAgreementStatus();
                                // 协议状态不为2且用户未取消过时，提示签署协议
                                if (agreementStatus != null && !agreementStatus.equals("2") && !isCanceledAgreement) {
                                    showAgreementDialog(response.getData().getName(), response.getData().getUrl());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg, int code) {
                        Log.e("TAGG", "getOperator " + errMsg + " code " + code);
                    }

                    @Override
                    public void onComplete() {
                        mProgressDialogUtil.closeProgressDialog();
                        Log.d("TAGG", "getOperator onComplete");
                    }
                });
    }

    /**
     * Set when the user declines the agreement, and never reset. This stops later resumes of the
     * same fragment instance from prompting again.
     */
    private boolean isCanceledAgreement = false;

    private void showAgreementDialog(String content, String url) {
        AlertCollectionAgreementDialog dialog = AlertCollectionAgreementDialog.getInstance();
        // The message names the operator with the value from getName.
        AlertCollectionAgreementDialog.showConfirmDialog(getActivity(), "", "您有一份 " + content + " 发起的代收协议，是否需要签署");
        dialog.setOnDialogButtonClickListener(new AlertCollectionAgreementDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog) {
                dialog.dismiss();
                // 跳转签署页面
                SignAgreementActivity.runActivity(getActivity(), url, agreementStatus);
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                // The flag is set before dismissing, so the next getOperator result sees the
                // decline.
                isCanceledAgreement = true;
                dialog.dismiss();
            }
        });
    }
}
