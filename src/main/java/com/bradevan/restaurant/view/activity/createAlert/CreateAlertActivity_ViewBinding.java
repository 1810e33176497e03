/*
 * Attaches a CreateAlertActivity to its layout. The duration spinner is looked up and stored
 * straight into the activity's mSpinner field. The start and end date views get debounced
 * listeners that call the activity's date selectors. unbind clears that field and both listeners.
 */
package com.bradevan.restaurant.view.activity.createAlert;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class CreateAlertActivity_ViewBinding implements Unbinder {
  private CreateAlertActivity target;

  private View view7f0a026e;

  private View view7f0a010e;

  @UiThread
  public CreateAlertActivity_ViewBinding(CreateAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAlertActivity_ViewBinding(final CreateAlertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class and throws if durationSpinnerSP is not
    // an AppCompatSpinner, so mSpinner is non-null once the constructor returns.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.durationSpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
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
    // The local copy lets the method still reach the activity's mSpinner after this.target is
    // cleared to mark the binding as released.
    CreateAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;

    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
  }
}
