package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.galdelin.hzb.driver.common.util.MMKVManager;
import com.galdelin.hzb.driver.module.home.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in and stores driver 1's session first, as sign-in would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = new BackendServer();
        MMKV mmkv = MMKVManager.get();
        mmkv.encode("server_url", backend.url());
        mmkv.encode("transport_type", "1");
        mmkv.encode("driver_phoneno", "13800000001");
        mmkv.encode("driver_id", 1);
        mmkv.encode("is_sign_contract", false);
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Lets the requests on their way finish and runs their callbacks, and what else is queued
        // (such as ButterKnife's re-enabling of clicks), while this test's app lives: an answer
        // that came later would run in the next test.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        backend.stop();
    }

    /** Signs in as driver 2, whose password is set and whose agreement is signed. */
    protected static void signInAsDriver2() {
        MMKVManager.get().encode("driver_phoneno", "13800000002");
        MMKVManager.get().encode("driver_id", 2);
    }

    protected static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, while the backend answers. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** The showing dialog whose message holds the text, or null. */
    protected static AlertDialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    protected static Intent nextStarted(Activity activity, Class<?> screen) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
