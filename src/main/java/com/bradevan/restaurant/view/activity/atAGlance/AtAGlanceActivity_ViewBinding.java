/*
 * Binds the from-date and to-date views of an AtAGlanceActivity to its start-date and end-date
 * selection methods through debounced click listeners, and unbind detaches them. The one-argument
 * constructor searches the activity's decor view. The two-argument form accepts any root that
 * holds both ids.
 */
package com.bradevan.restaurant.view.activity.atAGlance;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class AtAGlanceActivity_ViewBinding implements Unbinder {
  private AtAGlanceActivity target;

  private View view7f0a00da;

  private View view7f0a00dd;

  @UiThread
  public AtAGlanceActivity_ViewBinding(AtAGlanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtAGlanceActivity_ViewBinding(final AtAGlanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dateFromTV, "method 'selectStartDate'");
    view7f0a00da = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap asks for the
    // date picker once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateToTV, "method 'selectEndDate'");
    view7f0a00dd = view;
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

    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
  }
}
