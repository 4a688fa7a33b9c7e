package ru.ok.android.sdk;

import android.content.Context;

/**
 * Stand-in for the OK (Odnoklassniki) Android SDK: the OK sign-in service is not to be had here,
 * so an instance never has a session.
 */
public class Odnoklassniki {

    private static Odnoklassniki instance;

    private Odnoklassniki() {
    }

    public static Odnoklassniki createInstance(Context context, String appId, String appSecret, String appKey) {
        instance = new Odnoklassniki();
        return instance;
    }

    public static Odnoklassniki createInstance(Context context, String appId, String appKey) {
        return createInstance(context, appId, null, appKey);
    }

    /** Throws until createInstance has run. */
    public static Odnoklassniki getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Odnoklassniki instance is not created");
        }
        return instance;
    }

    /** Whether a signed-in session is held: never here. */
    public boolean c() {
        return false;
    }
}
