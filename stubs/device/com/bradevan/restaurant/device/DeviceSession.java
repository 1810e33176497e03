/*
 * The device stand-in's session: runs inside Robolectric (the app's host here) and plays the
 * device (launching activities, permission prompts, pickers) and the person (reading the screen,
 * tapping, typing) from commands on standard input.
 */
package com.bradevan.restaurant.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradevan.restaurant.stubserver.StubServer;
import com.bradevan.restaurant.view.activity.splash.SplashActivity;
import com.bradevan.restaurant.web.WebService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> intents = new ArrayList<>();
    private StubServer server;

    @Test
    public void run() throws Exception {
        server = new StubServer();
        String base = server.start(Integer.getInteger("stub.port", 0));
        System.setProperty(WebService.BASE_URL_SETTING, base);
        WebService.Companion.setMInstance(null);
        PhoneContacts.install();
        System.out.println("stub back end at " + base + "; type 'screen' to look, 'quit' to stop");
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line.split("\\s+", 3));
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
        server.stop();
    }

    private void command(String[] c) throws Exception {
        switch (c[0]) {
            case "screen":
                screen();
                break;
            case "click":
                View tapped = target(c);
                if (disabled(tapped)) {
                    break;
                }
                if (tapped.getParent() instanceof android.widget.AbsListView) {
                    android.widget.AbsListView list = (android.widget.AbsListView) tapped.getParent();
                    int position = list.getPositionForView(tapped);
                    list.performItemClick(tapped, position, list.getItemIdAtPosition(position));
                } else if (!link(tapped)) {
                    touchable(tapped).performClick();
                }
                break;
            case "longclick":
                View pressed = target(c);
                if (!disabled(pressed)) {
                    touchable(pressed).performLongClick();
                }
                break;
            case "type":
                EditText field = (EditText) view(c[1]);
                if (disabled(field)) {
                    break;
                }
                field.requestFocus();
                keyboard(true);
                field.setText(c.length > 2 ? c[2] : "");
                break;
            case "clear":
                ((EditText) view(c[1])).setText("");
                break;
            case "select":
                ((AdapterView<?>) view(c[1])).setSelection(Integer.parseInt(c[2]));
                break;
            case "tab":
                ((BottomNavigationView) first(root(), BottomNavigationView.class)).setSelectedItemId(id(c[1]));
                break;
            case "menu":
                Toolbar toolbar = (Toolbar) first(root(), Toolbar.class);
                toolbar.getMenu().performIdentifierAction(id(c[1]), 0);
                break;
            case "swipe":
                swipe((SwipeRefreshLayout) view(c[1]));
                break;
            case "scroll":
                scroll((RecyclerView) view(c[1]), Integer.parseInt(c[2]));
                break;
            case "drag":
                String[] rows = c[2].split("\\s+");
                drag((RecyclerView) view(c[1]), Integer.parseInt(rows[0]), Integer.parseInt(rows[1]));
                break;
            case "back":
                Dialog dialog = topDialog();
                if (keyboardShown) {
                    keyboard(false);
                } else if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(c[1])));
                break;
            case "date":
                String[] ymd = (c[1] + " " + c[2]).split("\\s+");
                DatePickerDialog date = (DatePickerDialog) topDialog();
                date.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "time":
                TimePickerDialog time = (TimePickerDialog) topDialog();
                time.updateTime(Integer.parseInt(c[1]), Integer.parseInt(c[2]));
                time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "ok":
            case "cancel":
                answer(c[0].equals("ok"));
                break;
            case "intents":
                intents.forEach(i -> System.out.println("  " + i));
                break;
            case "shot":
                shot(c[1]);
                break;
            default:
                System.out.println("! unknown command " + c[0]);
        }
    }

    // ----- the device: activities, permissions, waiting for the network -----

    private void launch(Intent intent) {
        keyboard(false);
        keyboardShown = false;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
            intents.add("activity " + type.getSimpleName() + extras(intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String extras(Intent intent) {
        return intent.getExtras() == null ? "" : " " + intent.getExtras();
    }

    /** Runs what the app has posted, follows started and finished activities, and waits for replies. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        long quietSince = System.currentTimeMillis();
        int served = server.served();
        while (System.currentTimeMillis() < end) {
            frame();
            boolean changed = followActivities();
            Thread.sleep(25);
            if (changed || server.served() != served || server.busy() || calling()) {
                served = server.served();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                break;
            }
        }
        idle();
    }

    /** OkHttp names a thread after the URL it is calling while a call runs. */
    private static boolean calling() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Lets one frame's time pass, as on a device, so layout and animations run. */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            changed = true;
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                launch(next);
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                permissionPrompt = next;
            } else {
                intents.add("outside " + next.getAction() + " " + next.getData() + extras(next));
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            changed = true;
            Activity done = top();
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity parent = stack.get(stack.size() - 1).get();
                try {
                    shadowOf(parent).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // the finished screen was not started for a result
                }
                stack.get(stack.size() - 1).restart().start().resume();
            }
        }
        return changed;
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity: the app has closed");
        }
        return stack.get(stack.size() - 1).get();
    }

    private void answer(boolean ok) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request != null && pendingPermission != request) {
            pendingPermission = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                if (ok) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
                }
                results[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // The system's prompt answers as an activity result, which also ends the open request.
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(top()).receiveResult(permissionPrompt, Activity.RESULT_OK, answer);
            return;
        }
        Dialog dialog = topDialog();
        int which = ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            throw new IllegalStateException("no dialog buttons to answer");
        }
    }

    private ShadowActivity.PermissionsRequest pendingPermission;
    private Intent permissionPrompt;
    private boolean keyboardShown;

    /** The soft keyboard: while shown it takes the lower 40 % of the activity's window. */
    private void keyboard(boolean show) {
        if (show == keyboardShown || topDialog() != null) {
            return;
        }
        keyboardShown = show;
        View decor = top().getWindow().getDecorView();
        // The keyboard here is only bottom padding on the decor view. A real input method reports
        // window insets and, depending on the window's soft input mode, resizes or pans the
        // window; none of that reaches the app here.
        decor.setPadding(0, 0, 0, show ? decor.getHeight() * 4 / 10 : 0);
        decor.requestLayout();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    // ----- the person: finding, reading and touching views -----

    private View root() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private int id(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    private View view(String name) {
        View v = root().findViewById(id(name));
        if (v == null) {
            throw new IllegalArgumentException("no view " + name + " on screen");
        }
        return v;
    }

    /** click/longclick <id> [row]: the view, or the view inside list row <row>. */
    private View target(String[] c) {
        if (c.length < 3) {
            return view(c[1]);
        }
        int row = Integer.parseInt(c[2]);
        // "<list id>:<id>" names the list when several lists have rows holding <id>.
        String[] named = c[1].split(":");
        View scope = named.length == 2 ? view(named[0]) : root();
        c = new String[]{c[0], named[named.length - 1], c[2]};
        for (View list : all(scope)) {
            View item = null;
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                rv.scrollToPosition(row);
                idle();
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
                item = holder == null ? null : holder.itemView;
            } else if (list instanceof ListView) {
                ListView lv = (ListView) list;
                item = lv.getChildAt(row - lv.getFirstVisiblePosition());
            }
            if (item != null) {
                if (list.getId() == id(c[1])) {
                    return item;
                }
                View inside = item.findViewById(id(c[1]));
                if (inside != null) {
                    return inside;
                }
            }
        }
        throw new IllegalArgumentException("no " + c[1] + " in row " + row);
    }

    /** A finger on a disabled view: nothing happens. */
    private static boolean disabled(View v) {
        if (!v.isEnabled()) {
            System.out.println("  (" + safeName(v) + " is disabled: nothing happens)");
        }
        return !v.isEnabled();
    }

    /** A finger on a text's link runs the link. */
    private static boolean link(View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
            android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(v);
                return true;
            }
        }
        return false;
    }

    /** A finger on a view that takes no touches lands on the nearest ancestor that does. */
    private static View touchable(View v) {
        View at = v;
        while (!at.isClickable() && !at.isLongClickable() && at.getParent() instanceof View) {
            at = (View) at.getParent();
        }
        return at.isClickable() || at.isLongClickable() ? at : v;
    }

    private static View first(View root, Class<?> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " on screen");
    }

    /** The views under root in screen order (depth first). */
    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(all(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** A finger moving the list half a screen at a time until the row shows (or the list ends). */
    private void scroll(RecyclerView list, int row) {
        for (int step = 0; step < 10_000 && list.findViewHolderForAdapterPosition(row) == null; step++) {
            int before = list.computeVerticalScrollOffset();
            int direction = list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) > row ? -1 : 1;
            list.scrollBy(0, direction * Math.max(1, list.getHeight() / 2));
            idle();
            if (list.computeVerticalScrollOffset() == before) {
                break;
            }
        }
        list.scrollBy(0, Math.max(1, list.getHeight() / 2));
    }

    private void swipe(SwipeRefreshLayout layout) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        // No pull gesture is made. The listener, read by reflection, is called directly, because
        // on SwipeRefreshLayout setRefreshing(true) alone never calls onRefresh.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    /** A long press on row <from>, moved row by row to <to>, then let go; only where dragging is on. */
    private void drag(RecyclerView list, int from, int to) throws Exception {
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        if (helper == null) {
            throw new IllegalArgumentException("this list cannot be dragged");
        }
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        if (!callback.isLongPressDragEnabled()) {
            System.out.println("  (the row does not move)");
            return;
        }
        RecyclerView.ViewHolder moving = list.findViewHolderForAdapterPosition(from);
        for (int at = from; at != to; at += Integer.signum(to - from)) {
            int next = at + Integer.signum(to - from);
            list.scrollToPosition(next);
            idle();
            // Only onMove and, at the end, clearView are called. ItemTouchHelper on a device also
            // calls onSelectedChanged when a drag starts, asks canDropOver before each move, and
            // calls onMoved after one accepted.
            callback.onMove(list, list.findViewHolderForAdapterPosition(at), list.findViewHolderForAdapterPosition(next));
            idle();
        }
        callback.clearView(list, moving);
    }

    private void shot(String file) throws Exception {
        View v = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    // ----- reading the screen -----

    private void screen() {
        Activity activity = top();
        System.out.println("activity " + activity.getClass().getSimpleName() + (keyboardShown ? " (keyboard shown)" : ""));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != pendingPermission) {
            System.out.println("permission prompt: " + String.join(", ", request.requestedPermissions) + " (ok / cancel)");
        }
        print(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(v);
        if (line != null) {
            System.out.println(indent + line);
        }
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                System.out.println(indent + "  row " + rv.getChildAdapterPosition(row) + ":");
                print(row, indent + "    ");
            }
            return;
        }
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
                System.out.println(indent + "  " + (i == s.getSelectedItemPosition() ? "*" : " ") + i + ": " + s.getAdapter().getItem(i));
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + (line == null ? "" : "  "));
            }
        }
    }

    private String describe(View v) {
        String name = v.getId() > 0 && !FRAME.contains(safeName(v)) ? safeName(v) : null;
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText() == null ? "" : t.getText().toString();
            if (text.isEmpty() && t.getHint() != null) {
                text = "hint: " + t.getHint();
            }
        }
        boolean checkable = v instanceof Checkable
                && !(v instanceof com.google.android.material.button.MaterialButton && !((com.google.android.material.button.MaterialButton) v).isCheckable());
        if (name == null && (text == null || text.isEmpty()) && !checkable) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        b.append(name == null ? "-" : name).append(' ').append(v.getClass().getSimpleName());
        if (text != null && !text.isEmpty()) {
            b.append(" \"").append(text.replace("\n", "\\n")).append('"');
        }
        if (checkable) {
            b.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (!v.isEnabled()) {
            b.append(" [disabled]");
        }
        if (v.isSelected()) {
            b.append(" [selected]");
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            b.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows)");
        }
        if (v instanceof BottomNavigationView) {
            BottomNavigationView bar = (BottomNavigationView) v;
            b.append(" tab: ").append(safeName(bar.getSelectedItemId(), v));
        }
        return b.toString();
    }

    /** The window's own frame views, left out of the screen listing. */
    private static final java.util.Set<String> FRAME = new java.util.HashSet<>(java.util.Arrays.asList(
            "action_bar_root", "content", "decor_content_parent", "action_bar_container", "action_bar",
            "action_context_bar", "action_mode_bar_stub", "parentPanel", "customPanel", "custom", "topPanel",
            "contentPanel", "scrollIndicatorUp", "scrollIndicatorDown", "scrollView", "buttonPanel", "spacer"));

    private static String safeName(View v) {
        return safeName(v.getId(), v);
    }

    private static String safeName(int id, View v) {
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
