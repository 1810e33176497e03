/*
 * Robolectric tests of the Menu tab inside the home activity: the menu list, a menu's categories
 * and a category's items, with edits, status switches and drag reordering written to the stub back
 * end's menus data. open signs in, selects the tab and waits for either the menu rows or the
 * no-menus message, so each test calls it first. openCategories and openItems then step down by
 * tapping the first row and awaiting three rows in the next list. The tab's screens sit in a child
 * fragment manager of the tab's fragment, which shown reads after idling the main looper. Results
 * are checked in the db through menu and category, and on screen once the lists have reloaded.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static com.bradevan.restaurant.Screens.rows;
import static com.bradevan.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.fragment.category.CategoryListFragment;
import com.bradevan.restaurant.view.fragment.itemLists.ItemListFragment;
import com.bradevan.restaurant.view.fragment.menuList.MenuListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The Menu tab: menus, categories, items. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Assigned in open rather than in setUp, so each test can sign in as a different user before
     * the activity is built.
     */
    private MainHomeActivity home;
    private org.robolectric.android.controller.ActivityController<MainHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
    }

    /** Signs in, opens the Menu tab and waits for its menus, or for the message that there are none. */
    private void open(String user, String password) throws Exception {
        Screens.session(user, password);
        controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        home = controller.get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationViewBNV)).setSelectedItemId(R.id.menuMI);
        // The wait ends on two menu rows or on a visible msg view; the null check stops the
        // condition from throwing while msg is not in the view hierarchy.
        StubBackEnd.await(() -> rows(home, R.id.menuCategoriesRV) == 2
                || home.findViewById(R.id.msg) != null && home.findViewById(R.id.msg).getVisibility() == View.VISIBLE);
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        // The menu screens live in menuFrameFL inside the fragment placed in the home frame, so
        // the lookup goes through that fragment's child manager.
        return home.getSupportFragmentManager().findFragmentById(R.id.mainFrameFL).getChildFragmentManager().findFragmentById(R.id.menuFrameFL);
    }

    private JsonObject menu(int index) {
        return StubBackEnd.server().db.getAsJsonArray("menus").get(index).getAsJsonObject();
    }

    private JsonObject category(int index) {
        // Categories are always read from the first stored menu, the one openCategories taps.
        return menu(0).getAsJsonArray("categories").get(index).getAsJsonObject();
    }

    private void openCategories() throws Exception {
        row(home, R.id.menuCategoriesRV, 0).performClick();
        StubBackEnd.await(() -> rows(home, R.id.menuListRV) == 3);
    }

    private void openItems() throws Exception {
        openCategories();
        row(home, R.id.menuListRV, 0).performClick();
        StubBackEnd.await(() -> rows(home, R.id.itemsListRV) == 3);
    }

    /**
     * Idles first, so a dialog opened by the preceding click is showing before it is returned.
     */
    private Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menusMergeRowsOfTheSameMenu() throws Exception {
        open("manager", "manager123");
        // Two stored rows for the same menu appear as one row whose location text joins both
        // location names with a comma, while a different menu keeps its own row.
        assertEquals("Dinner", text(row(home, R.id.menuCategoriesRV, 0), R.id.menuNameTV));
        assertEquals("Bella Cucina Downtown,Bella Cucina Harbour", text(row(home, R.id.menuCategoriesRV, 0), R.id.restNameTV));
        assertEquals("Bella Cucina Airport", text(row(home, R.id.menuCategoriesRV, 1), R.id.restNameTV));
    }

    @Test
    public void noMenusShowsTheMessage() throws Exception {
        // Gson's add replaces the menus array with an empty one before the screen opens, so there
        // is nothing to list and the message shows.
        StubBackEnd.server().db.add("menus", new com.google.gson.JsonArray());
        open("manager", "manager123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.msg).getVisibility());
    }

    @Test
    public void editingAMenuWarnsOnAnEmptyNameThenSaves() throws Exception {
        open("manager", "manager123");
        row(home, R.id.menuCategoriesRV, 0).findViewById(R.id.editIV).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.editNameET)).setText(" ");
        dialog.findViewById(R.id.updateBtn).performClick();
        StubBackEnd.await(() -> home.getString(R.string.invalid_name).equals(Screens.snackbar(home)));
        ((EditText) dialog.findViewById(R.id.editNameET)).setText("Supper");
        dialog.findViewById(R.id.updateBtn).performClick();
        StubBackEnd.await(() -> "Menu saved".equals(Screens.snackbar(home)));
        assertEquals("Supper", menu(0).get("name").getAsString());
        assertEquals("Supper", text(row(home, R.id.menuCategoriesRV, 0), R.id.menuNameTV));
        // A successful save also shows the update-website button.
        assertEquals(View.VISIBLE, home.findViewById(R.id.updateWebsiteBT).getVisibility());
    }

    @Test
    public void aMenuOpensItsCategoriesAndBackReturns() throws Exception {
        open("manager", "manager123");
        openCategories();
        assertEquals("Dinner", ((TextView) home.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("Pizza", text(row(home, R.id.menuListRV, 0), R.id.catNameTV));
        // backLL leads from the categories back to the menu list.
        home.findViewById(R.id.backLL).performClick();
        assertTrue(shown() instanceof MenuListFragment);
    }

    @Test
    public void theScreenRecreatesOverTheCategoriesAndItems() throws Exception {
        open("manager", "manager123");
        openItems();
        // recreate rebuilds the activity; the await reads the new instance from the controller and
        // checks orderListRV, not the menu lists opened before, with 200 rows.
        controller.recreate();
        StubBackEnd.await(() -> rows(controller.get(), R.id.orderListRV) == 200);
    }

    @Test
    public void editingACategorySavesItsFieldsAndReloadsInOrder() throws Exception {
        open("manager", "manager123");
        openCategories();
        row(home, R.id.menuListRV, 1).findViewById(R.id.editIV).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.editNameET)).setText("Fresh Pasta");
        // Clicking the dialog's switch flips the status, which is stored as 2 in discontinued and
        // shows as an unchecked switch after the reload.
        dialog.findViewById(R.id.statusSC).performClick();
        dialog.findViewById(R.id.updateBtn).performClick();
        // The stored name and three reloaded rows are awaited together, so both the save and the
        // reload have happened before the status is read.
        StubBackEnd.await(() -> "Fresh Pasta".equals(category(1).get("catName").getAsString()) && rows(home, R.id.menuListRV) == 3);
        assertEquals(2, category(1).get("discontinued").getAsInt());
        // The row's text can lag behind the reload, so it is awaited separately.
        StubBackEnd.await(() -> "Fresh Pasta".equals(text(row(home, R.id.menuListRV, 1), R.id.catNameTV)));
        assertFalse(((android.widget.Checkable) row(home, R.id.menuListRV, 1).findViewById(R.id.statusSC)).isChecked());
    }

    /**
     * Drives a finished drag without touch events: it calls row first, before any view holder
     * lookup, takes the ItemTouchHelper as the list's first item decoration (the cast fails if it
     * is not), reads its private mCallback field by reflection, and calls onMove and then
     * clearView as a completed drag would. When the callback reports long-press drag as off, it
     * returns without moving anything. Both positions need a view holder, or onMove receives null.
     */
    private void drag(int list, int from, int to) throws Exception {
        RecyclerView rv = home.findViewById(list);
        row(home, list, 0);
        ItemTouchHelper helper = (ItemTouchHelper) rv.getItemDecorationAt(0);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        if (!callback.isLongPressDragEnabled()) {
            return;
        }
        RecyclerView.ViewHolder moving = rv.findViewHolderForAdapterPosition(from);
        callback.onMove(rv, moving, rv.findViewHolderForAdapterPosition(to));
        callback.clearView(rv, moving);
    }

    @Test
    public void draggingACategorySavesTheNewOrder() throws Exception {
        open("manager", "manager123");
        openCategories();
        // Moving the third category to second place swaps the two displaySeq values: the moved one
        // stores 2 and the displaced one 3. Waiting until the stub is no longer busy means no save
        // is still running when the second value is read.
        drag(R.id.menuListRV, 2, 1);
        StubBackEnd.await(() -> category(2).get("displaySeq").getAsInt() == 2 && !StubBackEnd.server().busy());
        assertEquals(3, category(1).get("displaySeq").getAsInt());
        // The reloaded list shows the moved category in second place.
        StubBackEnd.await(() -> "Desserts".equals(text(row(home, R.id.menuListRV, 1), R.id.catNameTV)));
    }

    @Test
    public void itemsShowTheirCategoryFilterAndLeadBackWithTheLocation() throws Exception {
        open("manager", "manager123");
        openItems();
        assertEquals("Dinner", ((TextView) home.findViewById(R.id.menuTV)).getText().toString());
        assertEquals("Pizza", ((TextView) home.findViewById(R.id.catTV)).getText().toString());
        // The items fragment carries location id 1, and the category list opened from it carries
        // the same id.
        assertEquals(1, ((ItemListFragment) shown()).getLocId());
        ((EditText) home.findViewById(R.id.searchItemsET)).setText("pep");
        // The search filter takes effect at once: the row count is read without waiting for the
        // server.
        assertEquals(1, rows(home, R.id.itemsListRV));
        // catB leads from the items back to the category list.
        home.findViewById(R.id.catB).performClick();
        CategoryListFragment categories = (CategoryListFragment) shown();
        assertEquals(1, categories.getLocattionid());
        StubBackEnd.await(() -> rows(home, R.id.menuListRV) == 3);
        row(home, R.id.menuListRV, 0).performClick();
        StubBackEnd.await(() -> rows(home, R.id.itemsListRV) == 3);
        // AddItemsButton leads back to the menu list.
        home.findViewById(R.id.AddItemsButton).performClick();
        assertTrue(shown() instanceof MenuListFragment);
    }

    @Test
    public void editingAnItemShowsThePricesInUseAndSaves() throws Exception {
        open("manager", "manager123");
        // The third item gets specialOffer "2" in the db before the items load, and the save must
        // keep that value.
        category(0).getAsJsonArray("items").get(2).getAsJsonObject().addProperty("specialOffer", "2");
        openItems();
        row(home, R.id.itemsListRV, 2).findViewById(R.id.editIV).performClick();
        Dialog dialog = dialog();
        // The edit dialog shows only the price rows the item uses: the first price row is hidden,
        // and the second, labelled Large, is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.p1LL).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.p2LL).getVisibility());
        assertEquals("Large", text(dialog.getWindow().getDecorView(), R.id.p2NameTV));
        ((EditText) dialog.findViewById(R.id.editNameET)).setText("");
        dialog.findViewById(R.id.updateBtn).performClick();
        StubBackEnd.await(() -> home.getString(R.string.invalid_name).equals(Screens.snackbar(home)));
        ((EditText) dialog.findViewById(R.id.editNameET)).setText("Garden Pizza");
        ((EditText) dialog.findViewById(R.id.p2PriceED)).setText("15.5");
        dialog.findViewById(R.id.updateBtn).performClick();
        StubBackEnd.await(() -> "Item saved".equals(Screens.snackbar(home)));
        JsonObject veggie = category(0).getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("Garden Pizza", veggie.get("name").getAsString());
        // Only the edited second price changes to 15.5; p1 is stored as -99.0 and the earlier
        // specialOffer is still there.
        assertEquals(15.5, veggie.get("p2").getAsDouble(), 0);
        assertEquals(-99.0, veggie.get("p1").getAsDouble(), 0);
        assertEquals("2", veggie.get("specialOffer").getAsString());
        // The row shows the second price with its label and two decimals, so 15.5 appears as
        // $15.50.
        StubBackEnd.await(() -> "Large $15.50".equals(text(row(home, R.id.itemsListRV, 2), R.id.itemPriceTV)));
    }

    @Test
    public void draggingAndSwitchingItemsSaveOrderAndStatus() throws Exception {
        open("manager", "manager123");
        openItems();
        // Clicking the first item's switch stores status 2 for it; the second wait lets the list
        // reload and the stub go idle, so the drag works on the refreshed rows.
        row(home, R.id.itemsListRV, 0).findViewById(R.id.statusSC).performClick();
        StubBackEnd.await(() -> category(0).getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsInt() == 2);
        StubBackEnd.await(() -> rows(home, R.id.itemsListRV) == 3 && !StubBackEnd.server().busy());
        // Dragging the second item to the top stores displaySeq 1 for it and 2 for the item it
        // passed.
        drag(R.id.itemsListRV, 1, 0);
        StubBackEnd.await(() -> category(0).getAsJsonArray("items").get(1).getAsJsonObject().get("displaySeq").getAsInt() == 1);
        assertEquals(2, category(0).getAsJsonArray("items").get(0).getAsJsonObject().get("displaySeq").getAsInt());
    }

    @Test
    public void anOperatorCannotEditSwitchOrDrag() throws Exception {
        open("operator", "operator123");
        openItems();
        // For an operator the edit icon is gone and the switch is disabled.
        View item = row(home, R.id.itemsListRV, 0);
        assertEquals(View.GONE, item.findViewById(R.id.editIV).getVisibility());
        assertFalse(item.findViewById(R.id.statusSC).isEnabled());
        String first = text(item, R.id.itemNameTV);
        // The drag attempt leaves the first row's name unchanged, so no reorder took effect.
        drag(R.id.itemsListRV, 1, 0);
        assertEquals(first, text(row(home, R.id.itemsListRV, 0), R.id.itemNameTV));
        home.findViewById(R.id.catB).performClick();
        StubBackEnd.await(() -> rows(home, R.id.menuListRV) == 3);
        // Category rows also hide their edit icon for an operator.
        assertEquals(View.GONE, row(home, R.id.menuListRV, 0).findViewById(R.id.editIV).getVisibility());
    }
}
