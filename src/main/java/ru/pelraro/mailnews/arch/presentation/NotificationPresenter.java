package ru.pelraro.mailnews.arch.presentation;

import android.app.Activity;

import java.util.function.Supplier;

import ru.pelraro.mailnews.arch.helpers.NotificationHelper;

/**
 * The notifications of a screen: the screen's notification helper and the activity it shows them
 * over (asked for when needed, since the screen is built before its activity is ready).
 */
public class NotificationPresenter {

    private final NotificationHelper helper;
    private final Supplier<Activity> host;

    private NotificationPresenter(NotificationHelper helper, Supplier<Activity> host) {
        this.helper = helper;
        this.host = host;
    }

    public static NotificationPresenter create(NotificationHelper helper, Supplier<Activity> host) {
        return new NotificationPresenter(helper, host);
    }
}
