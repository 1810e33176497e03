/*
 * Fills four view fields of a SendCouponDialogFragment from its layout and wires sendBTN to
 * sendCouponsToCustomers and cancelBTN to cancelDialog, each through a DebouncingOnClickListener
 * that ignores further clicks until the first is handled. The fields hold views only between this
 * constructor and unbind; unbind clears them and both listeners and may run only once.
 */
package com.bradevan.restaurant.view.fragment.sendCouponDialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SendCouponDialogFragment_ViewBinding implements Unbinder {
  private SendCouponDialogFragment target;

  private View viewSendBTN;

  private View viewCancelBTN;

  @UiThread
  public SendCouponDialogFragment_ViewBinding(final SendCouponDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup also casts; a missing id or a view of another type throws IllegalStateException
    // with the field's name.
    target.couponNameTV = Utils.findRequiredViewAsType(source, R.id.couponNameTV, "field 'couponNameTV'", AppCompatTextView.class);
    target.customersCount = Utils.findRequiredViewAsType(source, R.id.customerCountTV, "field 'customersCount'", AppCompatTextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.durationSpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
    target.msgET = Utils.findRequiredViewAsType(source, R.id.msgET, "field 'msgET'", TextInputEditText.class);
    // The clicked views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.sendBTN, "method 'sendCouponsToCustomers'");
    viewSendBTN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCouponsToCustomers();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBTN, "method 'cancelDialog'");
    viewCancelBTN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null, which makes a second unbind throw.
    SendCouponDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponNameTV = null;
    target.customersCount = null;
    target.mSpinner = null;
    target.msgET = null;

    viewSendBTN.setOnClickListener(null);
    viewSendBTN = null;
    viewCancelBTN.setOnClickListener(null);
    viewCancelBTN = null;
  }
}
