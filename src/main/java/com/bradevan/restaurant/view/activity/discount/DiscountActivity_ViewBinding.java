/*
 * Connects the back button and the create-discount control of a DiscountActivity to its backpress
 * and createDiscount methods through debounced click listeners held in two fields. unbind removes
 * them in the same order. Views are looked up under the decor view unless a root is passed in.
 */
package com.bradevan.restaurant.view.activity.discount;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  private View view7f0a006f;

  private View view7f0a00be;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backpress'");
    view7f0a006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.createDiscount, "method 'createDiscount'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createDiscount();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: it stays non-null from construction until the first
    // unbind. Calling unbind twice therefore throws instead of dereferencing listener fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
  }
}
