/*
 * Stand-in for Firebase (a push sign-in service, not rebuilt here): initializing is a no-op.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
