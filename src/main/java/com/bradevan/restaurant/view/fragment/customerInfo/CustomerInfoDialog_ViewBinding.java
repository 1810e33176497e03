/*
 * Binds a CustomerInfoDialog to its view. Nine views, eight text views and a RelativeLayout, are
 * stored in dialog fields, and two buttons forward their clicks to cancelDialog and sendCoupon.
 * The button views are held only by this binder, which unbind uses to detach their listeners after
 * clearing the dialog fields. A missing id or a wrong view class makes the constructor throw, and
 * a second unbind call throws as well.
 */
package com.bradevan.restaurant.view.fragment.customerInfo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

public final class CustomerInfoDialog_ViewBinding implements Unbinder {
  private CustomerInfoDialog target;

  private View view7f0a0089;

  private View view7f0a0238;

  @UiThread
  public CustomerInfoDialog_ViewBinding(final CustomerInfoDialog target, View source) {
    this.target = target;

    View view;
    target.customerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'customerNameTV'", AppCompatTextView.class);
    target.customerMobTV = Utils.findRequiredViewAsType(source, R.id.customerMobTV, "field 'customerMobTV'", AppCompatTextView.class);
    target.customerMailTV = Utils.findRequiredViewAsType(source, R.id.customerMailTV, "field 'customerMailTV'", AppCompatTextView.class);
    // rootLayoutCL is bound as a RelativeLayout, so the view with that id must be a RelativeLayout
    // or the cast throws.
    target.rootLayoutCL = Utils.findRequiredViewAsType(source, com.website999.restaurant.R.id.rootLayoutCL, "field 'rootLayoutCL'", RelativeLayout.class);
    target.customerAddressTV = Utils.findRequiredViewAsType(source, R.id.customerAddressTV, "field 'customerAddressTV'", AppCompatTextView.class);
    target.numOrdersTV = Utils.findRequiredViewAsType(source, R.id.numOrdersTV, "field 'numOrdersTV'", AppCompatTextView.class);
    target.totalAmountTV = Utils.findRequiredViewAsType(source, R.id.totalAmountTV, "field 'totalAmountTV'", AppCompatTextView.class);
    target.avgOrderTV = Utils.findRequiredViewAsType(source, R.id.avgOrderTV, "field 'avgOrderTV'", AppCompatTextView.class);
    target.lastorderTV = Utils.findRequiredViewAsType(source, R.id.lastorderTV, "field 'lastorderTV'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, com.website999.restaurant.R.id.cancelBT, "method 'cancelDialog'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // Clicks on the searchBT view are debounced like those on cancelBT and call sendCoupon. The
    // view is kept in view7f0a0238 for unbind.
    view = Utils.findRequiredView(source, R.id.searchBT, "method 'sendCoupon'");
    view7f0a0238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCoupon();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerNameTV = null;
    target.customerMobTV = null;
    target.customerMailTV = null;
    target.rootLayoutCL = null;
    target.customerAddressTV = null;
    target.numOrdersTV = null;
    target.totalAmountTV = null;
    target.avgOrderTV = null;
    target.lastorderTV = null;

    // The listeners are anonymous classes that capture the dialog. Removing them cuts the last
    // link from these views back to the dialog.
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
  }
}
