package ru.pelraro.mailnews.arch.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a deep link inside this app: a VIEW intent for the link, limited to the app's own package,
 * so the screen that declares the link's scheme and host takes it.
 */
public final class DeepLinkHandler {
    private final Context context;

    public DeepLinkHandler(Context context) {
        this.context = context;
    }

    /** False when no screen of the app takes the link. */
    public boolean handle(String deeplink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
