/*
 * Turns the waybill list item layout, a RelativeLayout root, into a holder of twenty-three typed
 * child references. inflate loads R.layout.item_waybill and passes the root to bind, which
 * searches for each required child by id in a fixed order, stops at the first one absent and
 * throws with its resource name, or else builds the holder with every field set. Unlike the car
 * item binding, item_waybill is searched among the root's descendants rather than taken from the
 * root itself, so itemWaybill and getRoot are separate views.
 */
package com.galdelin.hzb.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdelin.hzb.driver.R;

public final class ItemWaybillBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout, so bind's final cast fails if the inflated root has
   * another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button cancelBillBtn;

  @NonNull
  public final LinearLayout cancelReasonLl;

  @NonNull
  public final TextView cancelReasonTv;

  /**
   * Held as a plain View, so callers get only base View methods without casting.
   */
  @NonNull
  public final View dotLine;

  @NonNull
  public final LinearLayout goodsInfoLl;

  /**
   * A descendant of the root found by id, never the root itself.
   */
  @NonNull
  public final RelativeLayout itemWaybill;

  @NonNull
  public final TextView ivLoadicon;

  @NonNull
  public final Button ivQr;

  @NonNull
  public final TextView ivUnloadicon;

  @NonNull
  public final Button refuelAmountBt;

  @NonNull
  public final TextView refuseBill;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final LinearLayout rlConsignerinfo;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView tvCarinfo;

  @NonNull
  public final TextView tvConsignerUnit;

  @NonNull
  public final TextView tvGoodsinfo;

  @NonNull
  public final TextView tvLoadgoodsTime;

  @NonNull
  public final TextView tvReceiveorderTime;

  @NonNull
  public final TextView tvReceiverUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button viewComments;

  /**
   * Private; only bind calls it, after all 23 lookups have returned non-null views.
   */
  private ItemWaybillBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull Button cancelBillBtn, @NonNull LinearLayout cancelReasonLl,
      @NonNull TextView cancelReasonTv, @NonNull View dotLine, @NonNull LinearLayout goodsInfoLl,
      @NonNull RelativeLayout itemWaybill, @NonNull TextView ivLoadicon, @NonNull Button ivQr,
      @NonNull TextView ivUnloadicon, @NonNull Button refuelAmountBt,
      @NonNull TextView refuseBill, @NonNull RelativeLayout rlAddress,
      @NonNull LinearLayout rlConsignerinfo, @NonNull ImageView timeIv, @NonNull TextView tvCarinfo,
      @NonNull TextView tvConsignerUnit, @NonNull TextView tvGoodsinfo,
      @NonNull TextView tvLoadgoodsTime, @NonNull TextView tvReceiveorderTime,
      @NonNull TextView tvReceiverUnit, @NonNull TextView tvStatus, @NonNull Button viewComments) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cancelBillBtn = cancelBillBtn;
    this.cancelReasonLl = cancelReasonLl;
    this.cancelReasonTv = cancelReasonTv;
    this.dotLine = dotLine;
    this.goodsInfoLl = goodsInfoLl;
    this.itemWaybill = itemWaybill;
    this.ivLoadicon = ivLoadicon;
    this.ivQr = ivQr;
    this.ivUnloadicon = ivUnloadicon;
    this.refuelAmountBt = refuelAmountBt;
    this.refuseBill = refuseBill;
    this.rlAddress = rlAddress;
    this.rlConsignerinfo = rlConsignerinfo;
    this.timeIv = timeIv;
    this.tvCarinfo = tvCarinfo;
    this.tvConsignerUnit = tvConsignerUnit;
    this.tvGoodsinfo = tvGoodsinfo;
    this.tvLoadgoodsTime = tvLoadgoodsTime;
    this.tvReceiveorderTime = tvReceiveorderTime;
    this.tvReceiverUnit = tvReceiverUnit;
    this.tvStatus = tvStatus;
    this.viewComments = viewComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element produce no layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root; the manual addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so the id left after a break is the first missing one;
      // e.g. if every view up to tv_status exists but view_comments does not, the exception names
      // view_comments.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cancel_bill_btn;
      Button cancelBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBillBtn == null) {
        break missingId;
      }

      id = R.id.cancel_reason_ll;
      // The lookup's generic result is cast to the local variable's type at this assignment, so a
      // view with the right id but the wrong class fails with ClassCastException here rather than
      // with the missing-view message.
      LinearLayout cancelReasonLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonLl == null) {
        break missingId;
      }

      id = R.id.cancel_reason_tv;
      TextView cancelReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonTv == null) {
        break missingId;
      }

      id = R.id.dot_line;
      // Declared as plain View, so a view of any class with this id is accepted.
      View dotLine = ViewBindings.findChildViewById(rootView, id);
      if (dotLine == null) {
        break missingId;
      }

      id = R.id.goods_info_ll;
      LinearLayout goodsInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLl == null) {
        break missingId;
      }

      id = R.id.item_waybill;
      // Only the root's descendants are searched, so if just the root carried this id the lookup
      // returns null and bind throws.
      RelativeLayout itemWaybill = ViewBindings.findChildViewById(rootView, id);
      if (itemWaybill == null) {
        break missingId;
      }

      id = R.id.iv_loadicon;
      // Found as a TextView, so the view under this id must be a TextView or a subclass such as
      // Button.
      TextView ivLoadicon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadicon == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      Button ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_unloadicon;
      TextView ivUnloadicon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnloadicon == null) {
        break missingId;
      }

      id = R.id.refuel_amount_bt;
      Button refuelAmountBt = ViewBindings.findChildViewById(rootView, id);
      if (refuelAmountBt == null) {
        break missingId;
      }

      id = R.id.refuse_bill;
      TextView refuseBill = ViewBindings.findChildViewById(rootView, id);
      if (refuseBill == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_consignerinfo;
      LinearLayout rlConsignerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlConsignerinfo == null) {
        break missingId;
      }

      id = R.id.time_iv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.tv_carinfo;
      TextView tvCarinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarinfo == null) {
        break missingId;
      }

      id = R.id.tv_consigner_unit;
      TextView tvConsignerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignerUnit == null) {
        break missingId;
      }

      id = R.id.tv_goodsinfo;
      TextView tvGoodsinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsinfo == null) {
        break missingId;
      }

      id = R.id.tv_loadgoods_time;
      TextView tvLoadgoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadgoodsTime == null) {
        break missingId;
      }

      id = R.id.tv_receiveorder_time;
      TextView tvReceiveorderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveorderTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_unit;
      TextView tvReceiverUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_comments;
      Button viewComments = ViewBindings.findChildViewById(rootView, id);
      if (viewComments == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root cast is the last check and throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ItemWaybillBinding((RelativeLayout) rootView, btnAction, cancelBillBtn,
          cancelReasonLl, cancelReasonTv, dotLine, goodsInfoLl, itemWaybill, ivLoadicon, ivQr,
          ivUnloadicon, refuelAmountBt, refuseBill, rlAddress, rlConsignerinfo, timeIv, tvCarinfo,
          tvConsignerUnit, tvGoodsinfo, tvLoadgoodsTime, tvReceiveorderTime, tvReceiverUnit,
          tvStatus, viewComments);
    }
    // getResourceName returns the package:type/entry form, e.g. a missing view_comments yields a
    // message ending in id/view_comments.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see a NullPointerException naming the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
