/*
 * Connects two views of an OrdersFragment's layout to its click handlers: filterOrdersIV calls
 * onClickFilterOrders and reloadOrdersIV calls onClickReloadOrders, each through a
 * DebouncingOnClickListener that ignores clicks arriving before the first is handled. unbind may
 * run once; it removes both listeners and the view references.
 */
package com.bradevan.restaurant.view.fragment.orders;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

public final class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  private View viewFilterOrdersIV;

  private View viewReloadOrdersIV;

  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the method when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.filterOrdersIV, "method 'onClickFilterOrders'");
    viewFilterOrdersIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilterOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.reloadOrdersIV, "method 'onClickReloadOrders'");
    viewReloadOrdersIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReloadOrders();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFilterOrdersIV.setOnClickListener(null);
    viewFilterOrdersIV = null;
    viewReloadOrdersIV.setOnClickListener(null);
    viewReloadOrdersIV = null;
  }
}
