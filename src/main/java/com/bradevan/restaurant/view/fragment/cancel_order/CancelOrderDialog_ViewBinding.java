/*
 * Binds a CancelOrderDialog to its view. It stores the root layout, a duration spinner and two
 * text buttons in dialog fields. Clicks on the cancel button go to dismissDialog and clicks on the
 * cancel-order button go to cancelOrder. unbind undoes both the field assignments and the
 * listeners. Every lookup is required, so the source view must contain all four ids or the
 * constructor throws.
 */
package com.bradevan.restaurant.view.fragment.cancel_order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.website999.restaurant.R;

public final class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  private View view7f0a0089;

  private View view7f0a008a;

  @UiThread
  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayoutCL, "field 'rootLayout'", CoordinatorLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.durationSpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
    // The cancel view serves as both a field and a click target, so one lookup is cast for the
    // field and reused for the listener. cancelOrderBT below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.cancelBT, "field 'cancel' and method 'dismissDialog'");
    target.cancel = Utils.castView(view, R.id.cancelBT, "field 'cancel'", MaterialTextView.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, com.bradevan.restaurant.R.id.cancelOrderBT, "field 'cancelOrder' and method 'cancelOrder'");
    target.cancelOrder = Utils.castView(view, com.bradevan.restaurant.R.id.cancelOrderBT, "field 'cancelOrder'", MaterialTextView.class);
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above.
    this.target = null;

    target.rootLayout = null;
    target.mSpinner = null;
    target.cancel = null;
    target.cancelOrder = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
