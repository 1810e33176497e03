/*
 * Binds a CustomerAdvanceSearchDialog to its content view. Four text inputs, for name, mobile,
 * email and address, are stored into the dialog's fields. The cancel and search buttons get
 * debounced listeners that call the dialog's handlers. There is no one-argument constructor here,
 * so the caller must pass the root view that holds these ids. unbind nulls the four fields and
 * both listeners, and throws if it has already been called.
 */
package com.bradevan.restaurant.view.activity.customer.search;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.website999.restaurant.R;

public final class CustomerAdvanceSearchDialog_ViewBinding implements Unbinder {
  private CustomerAdvanceSearchDialog target;

  private View view7f0a0089;

  private View view7f0a0238;

  @UiThread
  public CustomerAdvanceSearchDialog_ViewBinding(CustomerAdvanceSearchDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextInputEditText, so all four
    // fields are set before any listener is attached.
    target.name = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'name'", TextInputEditText.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextInputEditText.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextInputEditText.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancelBT, "method 'onClickCancel'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    // searchBT is resolved through com.bradevan.restaurant.R, while every other id here uses the
    // imported R class.
    view = Utils.findRequiredView(source, com.bradevan.restaurant.R.id.searchBT, "method 'onClickSearchCustomers'");
    view7f0a0238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchCustomers();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAdvanceSearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the dialog's four input fields are null, so its code must not read them from
    // then on.
    target.name = null;
    target.mobileTV = null;
    target.emailTV = null;
    target.addressTV = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
  }
}
