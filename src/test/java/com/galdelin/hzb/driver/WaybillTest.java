/*
 * Checks the waybill page of MainActivity: seven status tabs listing driver 1's waybills by
 * status, the header opening AllWaybillActivity, EventBus events switching pages, and
 * autoStartoffReport moving a waybill to in transit. Each test gets a new BackendServer, so status
 * changes last only until the test ends. waybillScreen opens the tab and waits for six rows on the
 * all-status page. list, count and rows reach a page's RecyclerView through ViewPager2's inner
 * RecyclerView.
 */
package com.galdelin.hzb.driver;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galdelin.hzb.driver.common.eventbus.EventBusItem;
import com.galdelin.hzb.driver.common.http.MKClient;
import com.galdelin.hzb.driver.module.home.ui.MainActivity;
import com.galdelin.hzb.driver.module.home.ui.OutWaybillFragment;
import com.galdelin.hzb.driver.module.waybill.ui.AllWaybillActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class WaybillTest extends AppTestCase {
    private static final String[] LABELS = {"全部", "待进厂", "待出厂", "运输中", "已送达", "已签收", "已作废"};

    @Test
    public void eachTabListsItsStatusAndReloadsWhenSelected() throws Exception {
        MainActivity activity = waybillScreen();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        ViewPager2 pager = activity.findViewById(R.id.bill_viewpager);
        assertEquals(7, tabs.getTabCount());
        // Index 0 is unused, since the loop starts at tab 1; each other tab expects exactly one
        // row, its label followed by its goods.
        String[] goods = {null, "钢材 32.5吨", "煤炭 40吨", "水泥 30吨", "玉米 35吨", "化肥 20吨", "木材 15吨"};
        for (int i = 1; i < 7; i++) {
            assertEquals(LABELS[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            int page = i;
            waitUntil(() -> rows(pager, page).equals(List.of(LABELS[page] + " " + goods[page])));
        }
        // The backend moves YD001 on to "in transit": selecting that tab shows it.
        MKClient.getDownloadService().startoffReport("TAG", "YD001").execute();
        tabs.getTabAt(3).select();
        waitUntil(() -> rows(pager, 3).equals(List.of("运输中 钢材 32.5吨", "运输中 水泥 30吨")));
        tabs.getTabAt(0).select();
        // The all tab still counts six, since the move changed a status and removed nothing.
        waitUntil(() -> count(pager, 0) == 6);
    }

    @Test
    public void headerOpensAllWaybills() throws Exception {
        MainActivity activity = waybillScreen();
        activity.findViewById(R.id.header_layout).performClick();
        AllWaybillActivity all = Robolectric.buildActivity(AllWaybillActivity.class, nextStarted(activity, AllWaybillActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) all.findViewById(R.id.waybill_container)).getChildAt(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("全部运单", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void eventsMoveToTheirPages() throws Exception {
        MainActivity activity = waybillScreen();
        ViewPager2 pager = activity.findViewById(R.id.bill_viewpager);
        // The three arrays line up by index as event suffix, order type and expected page, so
        // goto_mywaybill goes to page 1 with type 0 and to page 2 with type 1.
        String[] events = {"goto_mywaybill", "goto_mywaybill", "startoff_report_success", "refresh_waybilllist", "continue_WAYBILL"};
        int[] orderTypes = {0, 1, 0, 0, 0};
        int[] pages = {1, 2, 3, 4, 1};
        for (int i = 0; i < events.length; i++) {
            // The action is the package name with the event name appended directly. The page is
            // checked right after post with no wait, so the switch has to happen within the post
            // call.
            EventBus.getDefault().post(new EventBusItem("com.galdelin.hzb.driver" + events[i], orderTypes[i]));
            assertEquals(events[i], pages[i], pager.getCurrentItem());
        }
        pager.setCurrentItem(5);
        EventBus.getDefault().post(new EventBusItem("com.galdelin.hzb.driverreject_waybill", 0));
        waitUntil(() -> "运单已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void autoStartoffReportMovesTheOrderInTransit() throws Exception {
        MainActivity activity = waybillScreen();
        ViewPager2 pager = activity.findViewById(R.id.bill_viewpager);
        OutWaybillFragment waybills = (OutWaybillFragment) activity.getSupportFragmentManager().getFragments().get(1);
        waybills.autoStartoffReport("YD001");
        waitUntil(() -> pager.getCurrentItem() == 3 && rows(pager, 3).contains("运输中 钢材 32.5吨"));

        // YD002 is not at status 500, so BackendServer answers 404 with 运单不在待进厂状态, which is
        // toasted, and the page stays at 3.
        waybills.autoStartoffReport("YD002");
        waitUntil(() -> "运单不在待进厂状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, pager.getCurrentItem());
    }

    private static MainActivity waybillScreen() throws Exception {
        MainActivity activity = startApp();
        activity.findViewById(R.id.tab_waybill).performClick();
        ViewPager2 pager = activity.findViewById(R.id.bill_viewpager);
        // count gives -1 until page 0 has a bound list, so the wait covers layout as well as the
        // answer.
        waitUntil(() -> count(pager, 0) == 6);
        return activity;
    }

    private static RecyclerView list(ViewPager2 pager, int page) {
        // ViewPager2's first child is its inner RecyclerView. The holder for a page is null while
        // that page isn't bound, and the page's first child is its list.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page);
        return holder == null ? null : (RecyclerView) ((ViewGroup) holder.itemView).getChildAt(0);
    }

    private static int count(ViewPager2 pager, int page) {
        RecyclerView list = list(pager, page);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Each shown row of the page as "status goods". */
    private static List<String> rows(ViewPager2 pager, int page) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(pager, page);
        // Only rows attached as children are read, so rows that are not laid out are missing here
        // even if the adapter has them.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_status)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_goodsinfo)).getText());
        }
        return rows;
    }
}
