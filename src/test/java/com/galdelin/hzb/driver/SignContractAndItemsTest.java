/*
 * Checks which contract page SignContractActivity loads for each contact type, signing flag and
 * transport type. It also checks that an unknown driver gets the backend's message as a toast,
 * that InitSdkFailedActivity's OK button closes it, and that generated item bindings inflate and
 * report a missing view by name. contractScreen opens the screen through runActivity from another
 * activity and builds it from the intent that call started.
 */
package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.databinding.ItemCarBinding;
import com.galdelin.hzb.driver.databinding.ItemImageLayoutBinding;
import com.galdelin.hzb.driver.databinding.ItemWaybillBinding;
import com.galdelin.hzb.driver.module.home.ui.InitSdkFailedActivity;
import com.galdelin.hzb.driver.module.verify.ui.SignContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignContractAndItemsTest extends AppTestCase {
    @Test
    public void contactTypeSigningFlagAndTransportTypeChooseTheContractPage() throws Exception {
        // Each row holds a contact type, is_sign_contract, transport_type and a page kind. For 4,
        // false, "2" the kind holds 1 because BackendServer's /contract/startSignShip builds
        // ship-contract/sign/ plus the type parameter the app sent.
        Object[][] cases = {
                {4, false, "1", "contract/sign/"},
                {4, false, "2", "ship-contract/sign/1/"},
                {4, true, "1", "contract/view/"},
                {4, true, "2", "ship-contract/view/"},
                {10, true, "2", "license/sign/"},
        };
        for (Object[] c : cases) {
            MMKVManager.get().encode("is_sign_contract", (boolean) c[1]);
            MMKVManager.get().encode("transport_type", (String) c[2]);
            SignContractActivity screen = contractScreen((int) c[0]);
            // This matches how BackendServer's page builds an address: its url(), then page/, the
            // kind and the driver's contract number.
            String url = backend.url() + "page/" + c[3] + "HT-2026-0001";
            // Polled, since the URL comes from a backend answer.
            waitUntil(() -> url.equals(shadowOf(screen.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl()));
            assertEquals("签订合同", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void unknownDriverToastsTheServersMessageAndBackCloses() throws Exception {
        // BackendServer has no driver 99, so its driver lookup fails with 司机不存在 and the answer
        // carries code 404 and that text, which the screen toasts.
        MMKVManager.get().encode("driver_id", 99);
        SignContractActivity screen = contractScreen(4);
        waitUntil(() -> "司机不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void initSdkFailedOkCloses() {
        InitSdkFailedActivity screen = Robolectric.buildActivity(InitSdkFailedActivity.class).setup().get();
        screen.findViewById(R.id.tv_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itemBindingsBindTheirLayoutsAndNameAMissingView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertNotNull(ItemCarBinding.inflate(inflater).tvVerifyStatus);
        assertNotNull(ItemImageLayoutBinding.inflate(inflater).ivPoundphoto);
        assertNotNull(ItemWaybillBinding.inflate(inflater).viewComments);

        // Removing tv_edit from a freshly inflated item_car makes bind throw a
        // NullPointerException naming the full resource id of the missing view.
        View car = inflater.inflate(R.layout.item_car, null);
        View edit = car.findViewById(R.id.tv_edit);
        ((ViewGroup) edit.getParent()).removeView(edit);
        try {
            ItemCarBinding.bind(car);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.galdelin.hzb.driver:id/tv_edit", e.getMessage());
        }
    }

    private static SignContractActivity contractScreen(int contactType) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SignContractActivity.runActivity(caller, contactType);
        return Robolectric.buildActivity(SignContractActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
