/*
 * Wires five clickable views of an AddDiscountActivity to the activity's handler methods: payment
 * type, accepted locations, start date, end date and save. Each view is found by id under a root
 * view, stored in its own field and given a debounced listener that forwards the click to the
 * activity. unbind reverses this by clearing every listener and field. Only click handlers are
 * bound, and the activity's own fields are left untouched.
 */
package com.bradevan.restaurant.view.activity.add_discount;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class AddDiscountActivity_ViewBinding implements Unbinder {
  private AddDiscountActivity target;

  private View view7f0a01f9;

  private View view7f0a0161;

  private View view7f0a026e;

  private View view7f0a010e;

  private View view7f0a00b8;

  @UiThread
  public AddDiscountActivity_ViewBinding(AddDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiscountActivity_ViewBinding(final AddDiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source and puts the quoted text in the
    // message. A layout missing any of these five views therefore fails during binding, not at
    // click time.
    view = Utils.findRequiredView(source, R.id.paymentType, "method 'selectPaymentType'");
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPaymentType();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationsAcceptTV, "method 'seleLocations'");
    view7f0a0161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seleLocations();
      }
    });
    view = Utils.findRequiredView(source, R.id.startdateED, "method 'selectStartDate'");
    view7f0a026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.enddateED, "method 'selectEndDate'");
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.couponSaveBN, "method 'saveDiscount'");
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveDiscount();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call hit the check above and throw. Clearing each
    // listener then drops the anonymous callback that captures the activity.
    target = null;

    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a0161.setOnClickListener(null);
    view7f0a0161 = null;
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
  }
}
