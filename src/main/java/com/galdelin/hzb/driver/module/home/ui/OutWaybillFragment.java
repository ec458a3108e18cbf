/*
 * Shows the driver's waybills as seven WaybillListFragment pages in a ViewPager2 with matching
 * tabs. It switches or refreshes those pages in response to EventBus events, tab selection and
 * public calls. initTab fills myFragments in the same order as the tab labels, so index i is both
 * tab i and page i, and every goto and refresh method casts by that index. Those methods need
 * initData to have run first.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galdelin.hzb.driver.R;
import com.galdelin.hzb.driver.common.eventbus.EventBusItem;
import com.galdelin.hzb.driver.common.util.LogUtil;
import com.galdelin.hzb.driver.module.base.presenter.BasePresenter;
import com.galdelin.hzb.driver.module.base.ui.BaseFragment;
import com.galdelin.hzb.driver.module.waybill.ui.AllWaybillActivity;
import com.galdelin.hzb.driver.module.waybill.ui.WaybillListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutWaybillFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout mBillTabLayout;

    @BindView(R.id.bill_viewpager)
    ViewPager2 mMyBillViewPager;

    /**
     * Page fragments in tab order, filled once by initTab and handed to the pager adapter.
     */
    private final List<Fragment> myFragments = new ArrayList<>();

    public static OutWaybillFragment newInstance() {
        return new OutWaybillFragment();
    }

    public OutWaybillFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mywaybill;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initTab();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        String event = item.getEventType();
        // Event strings are compared by calling equals on the constant, so a null event type
        // matches nothing.
        if ("com.galdelin.hzb.drivergoto_mywaybill".equals(event)) {
            Log.d("TAGG", "MyWaybillFragment to waybill");
            // Order type 0 goes to page 1 and type 1 to page 2, each with a refresh. Any other
            // order type is ignored.
            if (item.getOrderType() == 0) {
                // 一装多卸
                Log.d("TAGG", "MyWaybillFragment to waybill 一装多卸");
                gotoDjc();
            } else if (item.getOrderType() == 1) {
                Log.d("TAGG", "MyWaybillFragment to waybill 一装一卸");
                gotoDcc();
            }
        } else if (EventBusItem.EVENT_STARTOFF_REPORT_SUCCESS.equals(event)) {
            Log.d("TAGG", "EVENT_STARTOFF_REPORT_SUCCESS");
            gotoYsz();
        } else if ("com.galdelin.hzb.drivercontinue_WAYBILL".equals(event)) {
            // Moves to page 1 without refreshing or showing the reject flow.
            gotoDjc(false);
        } else if ("com.galdelin.hzb.driverreject_waybill".equals(event)) {
            // 拒绝订单到待进厂列表
            gotoDjc(true);
        } else if ("com.galdelin.hzb.driverrefresh_waybilllist".equals(event)) {
            Log.d("TAGG", "EVENT_REFRESH_WAYBILLLIST");
            // Only switches to page 4. If the page changes, the mediator selects the matching tab,
            // and the tab listener refreshes that list.
            mMyBillViewPager.setCurrentItem(4);
        }
    }

    @OnClick(R.id.header_layout)
    void showAllWaybill() {
        AllWaybillActivity.runActivity(getActivity());
    }

    /**
     * 跳到待进厂
     *
     * @param showReject 为true时调用 refreshDataAndReject
     */
    public void gotoDjc(boolean showReject) {
        mMyBillViewPager.setCurrentItem(1);
        // With showReject false, this only switches the page.
        if (myFragments.size() >= 1 && showReject) {
            ((WaybillListFragment) myFragments.get(1)).refreshDataAndReject();
        }
    }

    /**
     * 到待出厂
     */
    public void gotoDcc() {
        // Switch first, then refresh page 2's list.
        mMyBillViewPager.setCurrentItem(2);
        Log.d("TAGG", "gotoDcc ");
        ((WaybillListFragment) myFragments.get(2)).refreshData();
    }

    /**
     * 到待进厂
     */
    public void gotoDjc() {
        mMyBillViewPager.setCurrentItem(1);
        Log.d("TAGG", "gotoDjc ");
        ((WaybillListFragment) myFragments.get(1)).refreshData();
    }

    /**
     * 到运输中
     */
    public void gotoYsz() {
        // Used after a start-off report succeeds: switch to page 3 and refresh it.
        mMyBillViewPager.setCurrentItem(3);
        ((WaybillListFragment) myFragments.get(3)).refreshData();
    }

    /**
     * 刷新待进厂列表并自动出发报道
     */
    public void autoStartoffReport(String newOrderNo) {
        // Acts only on page 1's list: it reloads the list, then starts the automatic report for
        // the given order number.
        if (myFragments.size() >= 2) {
            ((WaybillListFragment) myFragments.get(1)).refreshData();
            ((WaybillListFragment) myFragments.get(1)).autoStartoffReport(newOrderNo);
        }
    }

    private void initTab() {

        // Without an activity nothing is built, and myFragments stays empty.
        if (getActivity() == null) return;
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.all));
        tabList.add(getString(R.string.djc));
        tabList.add(getString(R.string.dcc));
        tabList.add(getString(R.string.ysz));
        tabList.add(getString(R.string.ysd));
        tabList.add(getString(R.string.yqs));
        tabList.add(getString(R.string.yzf));
        // Constructor arguments by index: 0→0, 1→500, 2→550, 3→600, 4→700, 5→800, 6→1.
        myFragments.add(0, WaybillListFragment.newInstance(0));
        myFragments.add(1, WaybillListFragment.newInstance(500));
        myFragments.add(2, WaybillListFragment.newInstance(550));
        myFragments.add(3, WaybillListFragment.newInstance(600));
        myFragments.add(4, WaybillListFragment.newInstance(700));
        myFragments.add(5, WaybillListFragment.newInstance(800));
        myFragments.add(6, WaybillListFragment.newInstance(1));
        mMyBillViewPager.setAdapter(new ViewPagerAdapter(getActivity(), myFragments));

        // A limit equal to the tab count (7) keeps every page alive, so the index casts always
        // reach fragments that exist.
        mMyBillViewPager.setOffscreenPageLimit(tabList.size());

        // 选中tab时刷新对应列表
        mBillTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their label text.
                String msg = String.valueOf(tab.getText());
                LogUtil.i("devtag", "MyWaybillFragment--onTabSelected--" + msg);
                // Each label is compared with its string resource and mapped to the page index
                // initTab gave it. For example, the dcc label refreshes myFragments.get(2).
                if (msg.equals(getString(R.string.djc))) {
                    //点击tablayout项切换fragment时，更新数据
                    ((WaybillListFragment) myFragments.get(1)).refreshData();
                    LogUtil.i("devtag", "待进厂");
                } else if (msg.equals(getString(R.string.dcc))) {
                    ((WaybillListFragment) myFragments.get(2)).refreshData();
                    LogUtil.i("devtag", "待出厂");
                } else if (msg.equals(getString(R.string.ysz))) {
                    ((WaybillListFragment) myFragments.get(3)).refreshData();
                    LogUtil.i("devtag", "运输中");
                } else if (msg.equals(getString(R.string.ysd))) {
                    ((WaybillListFragment) myFragments.get(4)).refreshData();
                    LogUtil.i("devtag", "已送达");
                } else if (msg.equals(getString(R.string.yqs))) {
                    ((WaybillListFragment) myFragments.get(5)).refreshData();
                    LogUtil.i("devtag", "已签收");
                } else if (msg.equals(getString(R.string.yzf))) {
                    ((WaybillListFragment) myFragments.get(6)).refreshData();
                    LogUtil.i("devtag", "已作废");
                } else if (msg.equals(getString(R.string.all))) {
                    ((WaybillListFragment) myFragments.get(0)).refreshData();
                    LogUtil.i("devtag", "全部");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab i takes the text tabList.get(i). The two true flags make the tabs follow adapter
        // changes and the pager scroll smoothly when a tab is clicked.
        new TabLayoutMediator(mBillTabLayout, mMyBillViewPager, true, true, (tab, position) -> tab.setText(tabList.get(position))).attach();
    }


    public void refreshData() {
        // Refreshes whichever page is showing; it does nothing before the pager view is bound.
        if (mMyBillViewPager != null)
            ((WaybillListFragment) myFragments.get(mMyBillViewPager.getCurrentItem())).refreshData();
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; this fragment drives its child lists directly.
        return null;
    }


}
