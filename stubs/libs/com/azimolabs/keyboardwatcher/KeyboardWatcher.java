/*
 * Stand-in for azimolabs' KeyboardWatcher (not served by any registry here): watches the
 * activity's content height (the window resizes for the keyboard) and reports the keyboard shown
 * when the content loses more than a quarter of the screen, closed when it gets it back.
 */
package com.azimolabs.keyboardwatcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {

    private final View root;
    private OnKeyboardToggleListener listener;
    private boolean shown;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int screen = root.getRootView().getHeight();
            int hidden = screen - root.getHeight();
            boolean now = screen > 0 && hidden > screen / 4;
            if (now != shown && listener != null) {
                shown = now;
                if (now) {
                    listener.onKeyboardShown(hidden);
                } else {
                    listener.onKeyboardClosed();
                }
            }
        }
    };

    public KeyboardWatcher(Activity activity) {
        root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardSize);

        void onKeyboardClosed();
    }
}
