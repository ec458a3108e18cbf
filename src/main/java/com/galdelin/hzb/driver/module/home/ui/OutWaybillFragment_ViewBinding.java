/*
 * Looks up the fragment's tab layout and view pager in its view and makes the header open
 * showAllWaybill; unbind undoes both.
 */
package com.galdelin.hzb.driver.module.home.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelin.hzb.driver.R;
import com.google.android.material.tabs.TabLayout;

public class OutWaybillFragment_ViewBinding implements Unbinder {
  private OutWaybillFragment target;

  private View headerView;

  public OutWaybillFragment_ViewBinding(final OutWaybillFragment target, View source) {
    this.target = target;

    target.mBillTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mBillTabLayout'", TabLayout.class);
    target.mMyBillViewPager = Utils.findRequiredViewAsType(source, R.id.bill_viewpager, "field 'mMyBillViewPager'", ViewPager2.class);
    // findRequiredView throws if the layout has no header_layout.
    headerView = Utils.findRequiredView(source, R.id.header_layout, "method 'showAllWaybill'");
    // The debouncing listener drops a second click that comes before the first has been handled.
    headerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllWaybill();
      }
    });
  }

  @Override
  public void unbind() {
    OutWaybillFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment holds no views after its view is gone.
    target.mBillTabLayout = null;
    target.mMyBillViewPager = null;

    headerView.setOnClickListener(null);
    headerView = null;
  }
}
