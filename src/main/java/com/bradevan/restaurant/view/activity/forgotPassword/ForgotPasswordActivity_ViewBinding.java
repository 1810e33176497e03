/*
 * Wires the send and sign-in buttons of a ForgotPasswordActivity to onClickSendBT and
 * onClickSignInBT through debounced click listeners. Each button is stored so unbind can detach
 * its listener and drop the reference. The activity's own fields are not touched; only click
 * routing is set up.
 */
package com.bradevan.restaurant.view.activity.forgotPassword;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

/**
 * Ids here resolve from com.bradevan.restaurant.R, so sendBT and signInBT must be defined in that
 * package's resources.
 */
public final class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0a024b;

  private View view7f0a0259;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the root of the whole window, so both buttons are found wherever they sit
    // in the activity's layout, provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sendBT, "method 'onClickSendBT'");
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendBT();
      }
    });
    view = Utils.findRequiredView(source, R.id.signInBT, "method 'onClickSignInBT'");
    view7f0a0259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInBT();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a0259.setOnClickListener(null);
    view7f0a0259 = null;
  }
}
