/*
 * Binds ItemListFragment's search field and three click handlers on construction, and undoes all
 * of it in unbind. The three click views are kept in fields so unbind can remove their listeners.
 * unbind also sets the target to null, which lets a second unbind be detected.
 */
package com.bradevan.restaurant.view.fragment.itemLists;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.website999.restaurant.R;

public final class ItemListFragment_ViewBinding implements Unbinder {
  private ItemListFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View viewAddItemsButton;

  private View viewCatB;

  private View viewBackButton;

  @UiThread
  public ItemListFragment_ViewBinding(final ItemListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the view is missing from
    // source.
    target.searchItem = Utils.findRequiredViewAsType(source, R.id.searchItemsET, "field 'searchItem'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.AddItemsButton, "method 'changeFragmentToMainMenu'");
    viewAddItemsButton = view;
    // DebouncingOnClickListener drops a rapid repeat click, so the action runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFragmentToMainMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.catB, "method 'changeFragmentToCategory'");
    viewCatB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFragmentToCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButton'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    ItemListFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before the views are cleared.
    this.target = null;

    target.searchItem = null;

    // Removing each listener releases its reference to the fragment before the view field is
    // cleared.
    viewAddItemsButton.setOnClickListener(null);
    viewAddItemsButton = null;
    viewCatB.setOnClickListener(null);
    viewCatB = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
