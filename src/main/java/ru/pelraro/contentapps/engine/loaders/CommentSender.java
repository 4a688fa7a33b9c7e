package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import ru.pelraro.util.Error;

/** The older loader name for the settings post (the notification flag: 0 on, -1 off). */
public final class CommentSender {
    private CommentSender() {
    }

    public static Error sendSettings(Context context, int notifications) {
        return ServerRequests.toError(ServerRequests.post(ServerRequests.SEND_SETTINGS_URL, "notifications=" + notifications));
    }
}
