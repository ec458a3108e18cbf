/*
 * Exercises MainActivity's goods-source page against the BackendServer that AppTestCase starts for
 * each test, as driver 1 unless a test switches drivers. The tests cover the header each transport
 * type shows, what scanned codes open, how refused camera and storage permissions end, and when
 * the password and agreement prompts appear and where they lead. Results that come later are
 * awaited with waitUntil, which runs the main looper until a check holds. scanIntent and scan
 * drive a scan from end to end, and settle waits out loading.
 */
package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.module.bidding.ui.BiddingFragment;
import com.galdelin.hzb.driver.module.goodssource.ui.GoodsSourceDetailActivity;
import com.galdelin.hzb.driver.module.goodssource.ui.GoodsSourceFragment;
import com.galdelin.hzb.driver.module.home.ui.MainActivity;
import com.galdelin.hzb.driver.module.home.ui.SignAgreementActivity;
import com.galdelin.hzb.driver.module.login.ui.GetCheckCodeActivity;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsSourceTest extends AppTestCase {
    @Test
    public void transportTypeChoosesTabsOrTitleAndTabsSwitchLists() throws Exception {
        MainActivity activity = startApp();
        View tabs = activity.findViewById(R.id.tab_top);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.goods_title).getVisibility());
        // list returns null until a fragment sits in R.id.fragment, so the check is repeated while
        // the looper runs.
        waitUntil(() -> list(activity) instanceof GoodsSourceFragment);

        activity.findViewById(R.id.tv_bidding).performClick();
        waitUntil(() -> list(activity) instanceof BiddingFragment);
        assertNotNull(activity.findViewById(R.id.tv_bidding).getBackground());
        assertNull(activity.findViewById(R.id.snatch_orders).getBackground());

        activity.findViewById(R.id.snatch_orders).performClick();
        waitUntil(() -> list(activity) instanceof GoodsSourceFragment);
        assertNull(activity.findViewById(R.id.tv_bidding).getBackground());

        // The changed type is checked on a second, freshly started activity, which shows the title
        // and hides the tabs.
        MMKVManager.get().encode("transport_type", "2");
        MainActivity shipApp = startApp();
        assertEquals(View.VISIBLE, shipApp.findViewById(R.id.goods_title).getVisibility());
        assertEquals(View.INVISIBLE, shipApp.findViewById(R.id.tab_top).getVisibility());
    }

    @Test
    public void scannedCodesOpenTheirGoods() throws Exception {
        // Granting both permissions up front lets a click on the scan button start the scanner
        // directly, which is what scanIntent waits for; the refused case is the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = startApp();
        // Both a URL whose scan_id parameter is 101 and the bare number 102 open the details of
        // that goods id, as read from tv_goods on the screen they open.
        assertEquals("货物：钢材\n装货地：唐山港\n卸货地：天津北辰\n重量：32.5 吨", scan(activity, "http://x/q?scan_id=101"));
        assertEquals("货物：煤炭\n装货地：大同\n卸货地：石家庄\n重量：40.0 吨", scan(activity, "102"));

        for (String invalid : new String[]{"", "http://x/q?scan_id"}) {
            // The toast record is cleared on each pass; otherwise the second pass would find the
            // first pass's identical toast and succeed without waiting.
            ShadowToast.reset();
            shadowOf(activity).receiveResult(scanIntent(activity), Activity.RESULT_OK, new Intent().putExtra("codedContent", invalid));
            waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.invalid_qrcode).equals(ShadowToast.getTextOfLatestToast()));
        }

        MMKVManager.get().encode("transport_type", "2");
        assertTrue(scan(activity, "SG-88").startsWith("货物：铁矿石\n装货地：曹妃甸港"));
    }

    @Test
    public void permissionsStillRefusedAfterSettingsAreToasted() throws Exception {
        // Gives the shadow package manager an entry for each of the two permission groups, using
        // an existing string and drawable as label and icon, so lookups of these groups during the
        // flow find one.
        for (String group : new String[]{"CAMERA", "STORAGE"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group;
            info.labelRes = R.string.app_name;
            info.icon = R.drawable.bidding_bg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
        MainActivity activity = startApp();
        activity.findViewById(R.id.qrScan).performClick();
        // Without granted permissions, the scan click asks for them; the test answers by calling
        // onRequestPermissionsResult itself with both denied, one result per requested permission.
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RationaleDialog);
        ((RationaleDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Returning RESULT_CANCELED with no data leaves both permissions refused, so the awaited
        // toast lists both.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> "您拒绝了如下权限：[android.permission.CAMERA, android.permission.READ_EXTERNAL_STORAGE]".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every remaining for-result start and checks that none of them is the scanner, so
        // refusal never opened it.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertFalse(String.valueOf(started.intent.getComponent()).contains("CaptureActivity"));
        }
    }

    @Test
    public void passwordPromptOpensSetPasswordOrCloses() throws Exception {
        // Driver 1 is prompted about a login password. The positive button opens
        // GetCheckCodeActivity, which, once built from the captured intent, titles itself for
        // setting a password and names the phone stored by signIn.
        MainActivity activity = startApp();
        waitUntil(() -> dialogWith("登录密码") != null);
        AlertDialog prompt = dialogWith("登录密码");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = nextStarted(activity, GetCheckCodeActivity.class);
        GetCheckCodeActivity screen = Robolectric.buildActivity(GetCheckCodeActivity.class, started).setup().get();
        assertEquals("设置密码", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("验证码将发送至 13800000001", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        MainActivity again = startApp();
        waitUntil(() -> dialogWith("登录密码") != null);
        dialogWith("登录密码").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> dialogWith("登录密码") == null);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void agreementPromptOpensTheOperatorsAgreementUntilDeclined() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> dialogWith("您有一份 顺达车队 发起的代收协议") != null);
        dialogWith("代收协议").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = nextStarted(app.get(), SignAgreementActivity.class);
        SignAgreementActivity screen = Robolectric.buildActivity(SignAgreementActivity.class, started).setup().get();
        // BackendServer puts its own url() in front of the operator's stored url, which is why the
        // expected address starts with backend.url().
        assertEquals(backend.url() + "page/agreement/1", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());

        app.pause().resume();
        waitUntil(() -> dialogWith("代收协议") != null);
        // Once the prompt is declined, a pause and resume shows no prompt. settle first lets any
        // answer arrive, so the null below is not just an early read.
        dialogWith("代收协议").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.pause().resume();
        settle();
        assertNull(dialogWith("代收协议"));
    }

    @Test
    public void driverWithPasswordAndSignedAgreementIsNotPrompted() throws Exception {
        signInAsDriver2();
        startApp();
        // Without settle, both nulls would hold before any answer could have opened a prompt.
        settle();
        assertNull(dialogWith("登录密码"));
        assertNull(dialogWith("代收协议"));
    }

    /** Lets the backend answer what the screen asked. */
    private static void settle() throws Exception {
        // Waits at least 500 ms and then until no loading dialog (加载中) shows; waiting only for
        // that dialog's absence could end before a request has even started.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end && dialogWith("加载中") == null);
    }

    private static Object list(MainActivity activity) {
        // get(0) throws while the activity has no fragments, which fails the waitUntil that calls
        // this; otherwise the result is null until a fragment fills R.id.fragment.
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    private static Intent scanIntent(MainActivity activity) throws Exception {
        activity.findViewById(R.id.qrScan).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A for-result start is also recorded as a plain start, so this pops it; otherwise
        // nextStarted in scan would take the scanner intent instead of the details screen.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        return scanner;
    }

    /** Scans the code and returns what the goods-details screen that it opens shows. */
    private static String scan(MainActivity activity, String code) throws Exception {
        Intent scanner = scanIntent(activity);
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        Intent details = nextStarted(activity, GoodsSourceDetailActivity.class);
        GoodsSourceDetailActivity screen = Robolectric.buildActivity(GoodsSourceDetailActivity.class, details).setup().get();
        return ((TextView) screen.findViewById(R.id.tv_goods)).getText().toString();
    }
}
