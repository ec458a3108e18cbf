/*
 * Turns the car list item layout into a holder of typed view references. inflate loads
 * R.layout.item_car and passes its root to bind, which looks up each required child by id in a
 * fixed order and either builds the holder or throws naming the first id it could not find. The
 * root LinearLayout is not searched for but cast, so itemCar and getRoot return the same view.
 */
package com.galdelin.hzb.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdelin.hzb.driver.R;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTrailer;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final LinearLayout itemCar;

  @NonNull
  public final LinearLayout llSetDefault;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarno;

  @NonNull
  public final TextView tvCarriername;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSetDefault;

  @NonNull
  public final TextView tvVerifyFailedReason;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Private, so instances come only from bind after every child lookup succeeded.
   */
  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull TextView addTrailer,
      @NonNull LinearLayout itemCar, @NonNull LinearLayout llSetDefault,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarno, @NonNull TextView tvCarriername,
      @NonNull TextView tvDefault, @NonNull TextView tvEdit, @NonNull TextView tvSetDefault,
      @NonNull TextView tvVerifyFailedReason, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.addTrailer = addTrailer;
    this.itemCar = itemCar;
    this.llSetDefault = llSetDefault;
    this.tvCarInfo = tvCarInfo;
    this.tvCarno = tvCarno;
    this.tvCarriername = tvCarriername;
    this.tvDefault = tvDefault;
    this.tvEdit = tvEdit;
    this.tvSetDefault = tvSetDefault;
    this.tvVerifyFailedReason = tvVerifyFailedReason;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root's layout_ attributes; attachToRoot stays
    // false so bind receives the layout root rather than the parent, and attaching is done here,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the missing view; e.g. if
      // add_trailer is found but tv_carno is not, the exception names tv_carno.
      id = R.id.add_trailer;
      TextView addTrailer = ViewBindings.findChildViewById(rootView, id);
      if (addTrailer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not the missing-view
      // message, and only after add_trailer was found.
      LinearLayout itemCar = (LinearLayout) rootView;

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carno;
      TextView tvCarno = ViewBindings.findChildViewById(rootView, id);
      if (tvCarno == null) {
        break missingId;
      }

      id = R.id.tv_carriername;
      TextView tvCarriername = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriername == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_set_default;
      TextView tvSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_verify_failed_reason;
      TextView tvVerifyFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new ItemCarBinding((LinearLayout) rootView, addTrailer, itemCar, llSetDefault,
          tvCarInfo, tvCarno, tvCarriername, tvDefault, tvEdit, tvSetDefault, tvVerifyFailedReason,
          tvVerifyStatus);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see a NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
