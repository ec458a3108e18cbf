/*
 * Checks that the app opens on the goods page and that the bottom bar's waybill and goods tabs
 * swap which page is shown, printing the visible texts of each screen along the way.
 */
package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelin.hzb.driver.module.home.ui.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {
    @Test
    public void startShowsGoodsSourceAndBottomBarSwitchesScreens() throws Exception {
        MainActivity activity = startApp();
        View goods = activity.findViewById(R.id.snatch_orders);
        View waybills = activity.findViewById(R.id.tablayout);
        // Both driver-1 prompts showing means the start-up answers have arrived before visibility
        // is checked.
        waitUntil(() -> dialogWith("代收协议") != null && dialogWith("登录密码") != null);
        System.out.println("Screen: " + texts(activity.getWindow().getDecorView()));
        assertTrue(goods.isShown());
        assertTrue(!waybills.isShown());

        activity.findViewById(R.id.tab_waybill).performClick();
        waitUntil(() -> waybills.isShown());
        assertTrue(!goods.isShown());
        System.out.println("Waybill screen: " + texts(activity.getWindow().getDecorView()));

        activity.findViewById(R.id.tab_goods).performClick();
        waitUntil(() -> goods.isShown());
        assertEquals(false, waybills.isShown());
    }

    /**
     * Walks depth first: a shown TextView gives its text and " | ", while a view inside a hidden
     * parent gives nothing, since isShown checks ancestors.
     */
    private static String texts(View view) {
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText() + " | ";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
