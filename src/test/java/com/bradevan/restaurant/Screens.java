package com.bradevan.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.model.ApiResponse;
import com.bradevan.restaurant.model.login.LoginRequest;
import com.bradevan.restaurant.model.login.LoginResponse;
import com.bradevan.restaurant.view.activity.login.MainLoginActivity;
import com.bradevan.restaurant.web.ApiHandler;
import com.bradevan.restaurant.web.WebService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Test helper: what a person reads on a screen, and the session a sign-in leaves. */
public final class Screens {

    private Screens() {
    }

    /** The text of the last snackbar shown in the activity (an earlier one may still be leaving). */
    public static String snackbar(Activity activity) {
        String last = null;
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v.getId() == com.google.android.material.R.id.snackbar_text) {
                last = ((TextView) v).getText().toString();
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return last;
    }

    /** Row <position> of a list, laid out on a 1000 x 2000 screen and scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.scrollToPosition(position);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** How many rows a list holds: 0 while it is not shown or has no adapter. */
    public static int rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity the app asked to start last, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in through the stub back end and saves the session as sign-in does. */
    public static void session(String userName, String password) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        LoginRequest request = new LoginRequest(new LoginRequest.Data("device", "1", "token", "1", password, userName), null);
        WebService.Companion.getInstance().loginRestManager(request, new ApiHandler() {
            @Override
            public void onSuccess(ApiResponse response, Object decodedResponse) {
                result.set(decodedResponse);
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }

            @Override
            public void onServerError(String message) {
                result.set(message);
            }
        });
        StubBackEnd.await(() -> result.get() != null);
        Robolectric.buildActivity(MainLoginActivity.class).setup().get().saveUserLoginDetail((LoginResponse) result.get());
    }
}
