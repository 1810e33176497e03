/*
 * Connects the start-date and end-date views of an AddCouponActivity to its selectStartDate and
 * selectEndDate methods. The constructor finds each view by id under a root view, keeps it in a
 * field and gives it a debounced click listener that calls back into the activity. unbind later
 * detaches both listeners. Binding needs the layout to be inflated first, and unbind may run only
 * once.
 */
package com.bradevan.restaurant.view.activity.add_coupon;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  private View view7f0a026e;

  private View view7f0a010e;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    View view;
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
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
  }
}
