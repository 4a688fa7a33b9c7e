package app.auth.helper;

import android.content.Context;

/**
 * The application context of the sign-in core for the account store; VkSdkCore.initialize sets it
 * before the first account lookup.
 */
public final class ContextProvider {
    public static final ContextProvider INSTANCE = new ContextProvider();

    public volatile Context context;

    public Context get() {
        if (context == null) {
            throw new IllegalStateException("The sign-in core is not initialized");
        }
        return context;
    }
}
