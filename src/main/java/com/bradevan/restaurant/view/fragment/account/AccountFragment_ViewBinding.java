/*
 * Wires an AccountFragment to its inflated view. Eight views are stored in fragment fields, and
 * seven clickable views forward their clicks to fragment methods such as logout, sendMail and
 * call. Each clickable view is also kept in a field of this binder so that unbind can later detach
 * its listener. unbind also clears the fragment fields, and it may be called only once.
 */
package com.bradevan.restaurant.view.fragment.account;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevan.restaurant.R;

public final class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View view7f0a0163;

  private View view7f0a0024;

  private View view7f0a0225;

  private View view7f0a0109;

  private View view7f0a0121;

  private View view7f0a0278;

  private View view7f0a0088;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // The logout view both fills a field and gets a click handler, so it is looked up once, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logOut' and method 'logout'");
    target.logOut = Utils.castView(view, R.id.logout, "field 'logOut'", RelativeLayout.class);
    view7f0a0163 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
    target.locationsRV = Utils.findRequiredViewAsType(source, R.id.locationsRV, "field 'locationsRV'", RecyclerView.class);
    // The nameTV and emailTV ids are taken from the com.website999.restaurant R class. They are
    // still searched for in source, so those ids must exist in this layout.
    target.name = Utils.findRequiredViewAsType(source, com.website999.restaurant.R.id.nameTV, "field 'name'", AppCompatTextView.class);
    target.showList = Utils.findRequiredViewAsType(source, R.id.showList, "field 'showList'", AppCompatImageView.class);
    target.financeTV = Utils.findRequiredViewAsType(source, R.id.financeTV, "field 'financeTV'", AppCompatTextView.class);
    target.mobileNumTV = Utils.findRequiredViewAsType(source, R.id.mobTV, "field 'mobileNumTV'", AppCompatTextView.class);
    target.email = Utils.findRequiredViewAsType(source, com.website999.restaurant.R.id.emailTV, "field 'email'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.aboutBTN, "field 'aboutBTN' and method 'gotoAbout'");
    target.aboutBTN = Utils.castView(view, R.id.aboutBTN, "field 'aboutBTN'", CardView.class);
    view7f0a0024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAbout();
      }
    });
    // The rl, emailRL, financeBTN, subcriptionBTN and callRL views get only click handlers. They
    // have no fragment field and are held by this binder alone.
    view = Utils.findRequiredView(source, R.id.rl, "method 'showHideRestaturant'");
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHideRestaturant();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailRL, "method 'sendMail'");
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.financeBTN, "method 'gotoFinanceScreen'");
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoFinanceScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.subcriptionBTN, "method 'gotoSubcriptionScreen'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSubcriptionScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.callRL, "method 'call'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind call throw above.
    this.target = null;

    target.logOut = null;
    target.locationsRV = null;
    target.name = null;
    target.showList = null;
    target.financeTV = null;
    target.mobileNumTV = null;
    target.email = null;
    target.aboutBTN = null;

    // Removing each listener drops that anonymous class's captured reference to the fragment, so
    // the views no longer keep the fragment reachable.
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a0024.setOnClickListener(null);
    view7f0a0024 = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
