package ru.pelraro.contentapps.engine.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a shared link in an app that shows it (the browser), with its title (or preview) as the
 * intent's title. A link nothing can open is ignored.
 */
public final class ShareOpener {

    private ShareOpener() {
    }

    public static void open(String url, Context context, String title) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app opens the link
        }
    }
}
