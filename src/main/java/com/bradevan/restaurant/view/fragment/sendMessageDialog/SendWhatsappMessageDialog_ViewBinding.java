/*
 * Binds a SendWhatsappMessageDialog's customer count, duration spinner and message field from its
 * layout, and routes sendBT to sendMessageToCustomers and cancelBT to cancelDialog through
 * debouncing listeners that ignore a second click before the first is handled. unbind clears the
 * fields and listeners and works only once.
 */
package com.bradevan.restaurant.view.fragment.sendMessageDialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SendWhatsappMessageDialog_ViewBinding implements Unbinder {
  private SendWhatsappMessageDialog target;

  private View viewSendBT;

  private View viewCancelBT;

  @UiThread
  public SendWhatsappMessageDialog_ViewBinding(final SendWhatsappMessageDialog target, View source) {
    this.target = target;

    View view;
    // customersCount comes from customerCountTV; a missing id or a different view type throws
    // IllegalStateException.
    target.customersCount = Utils.findRequiredViewAsType(source, R.id.customerCountTV, "field 'customersCount'", AppCompatTextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.durationSpinnerSP, "field 'mSpinner'", AppCompatSpinner.class);
    target.msgET = Utils.findRequiredViewAsType(source, R.id.msgET, "field 'msgET'", TextInputEditText.class);
    // The button views are stored just so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.sendBT, "method 'sendMessageToCustomers'");
    viewSendBT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessageToCustomers();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBT, "method 'cancelDialog'");
    viewCancelBT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes any later unbind throw, while the local still
    // reaches the dialog.
    SendWhatsappMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customersCount = null;
    target.mSpinner = null;
    target.msgET = null;

    viewSendBT.setOnClickListener(null);
    viewSendBT = null;
    viewCancelBT.setOnClickListener(null);
    viewCancelBT = null;
  }
}
