// Stand-in for Firebase core com.google.firebase.FirebaseApp (no registry serves Firebase).
// There is no project configuration to read: the one default app exists once asked for.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
