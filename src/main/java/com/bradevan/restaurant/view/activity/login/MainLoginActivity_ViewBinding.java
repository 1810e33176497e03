/*
 * Connects a MainLoginActivity to its layout. The constructor looks up the country spinner and the
 * two buttons, stores the spinner in the activity, and sends each button's clicks to an activity
 * method; unbind reverses all of this. The activity's content view must already be set, because
 * every lookup is required and throws when its view is absent.
 */
package com.bradevan.restaurant.view.activity.login;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

public final class MainLoginActivity_ViewBinding implements Unbinder {
  private MainLoginActivity target;

  /**
   * Kept only so that unbind can remove the sign-in button's click listener; view7f0a0127 does the
   * same for the forgot-password button.
   */
  private View view7f0a0259;

  private View view7f0a0127;

  @UiThread
  public MainLoginActivity_ViewBinding(MainLoginActivity target) {
    // Uses the window's decor view as the source, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainLoginActivity_ViewBinding(final MainLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.signInBT, "method 'onClickSignInBtn'");
    view7f0a0259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordBT, "method 'onClickForgotPasswordBT'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgotPasswordBT();
      }
    });
  }

  @Override
  public void unbind() {
    MainLoginActivity target = this.target;
    // Clearing target below means a second unbind call throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;

    view7f0a0259.setOnClickListener(null);
    view7f0a0259 = null;
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
  }
}
