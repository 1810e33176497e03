/*
 * Binds a SendCouponFromOrdersDialog to its layout: rootLayoutCL, mSpinner, msgET and nameTV are
 * assigned at construction, with nameTV taken from couponNameTV, and cancelBtn and sendBtn call
 * cancelDialog and sendCouponsToCustomer through debouncing listeners. unbind reverses all of it
 * and throws if called a second time.
 */
package com.bradevan.restaurant.view.fragment.sendCouponOrders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

public final class SendCouponFromOrdersDialog_ViewBinding implements Unbinder {
  private SendCouponFromOrdersDialog target;

  private View viewCancelBtn;

  private View viewSendBtn;

  @UiThread
  public SendCouponFromOrdersDialog_ViewBinding(final SendCouponFromOrdersDialog target, View source) {
    this.target = target;

    View view;
    // Lookups cast as they find; a missing id or a wrong view type throws IllegalStateException
    // naming the field, so each of these views must exist in the layout.
    target.rootLayoutCL = Utils.findRequiredViewAsType(source, R.id.rootLayoutCL, "field 'rootLayoutCL'", RelativeLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.durationSpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
    target.msgET = Utils.findRequiredViewAsType(source, R.id.msgET, "field 'msgET'", AppCompatEditText.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.couponNameTV, "field 'nameTV'", AppCompatTextView.class);
    // Only the clicked views are kept, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelDialog'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'sendCouponsToCustomer'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCouponsToCustomer();
      }
    });
  }

  @Override
  public void unbind() {
    // The dialog is held in a local so its fields can still be cleared once this.target is null.
    SendCouponFromOrdersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayoutCL = null;
    target.mSpinner = null;
    target.msgET = null;
    target.nameTV = null;

    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
