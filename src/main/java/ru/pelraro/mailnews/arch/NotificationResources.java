package ru.pelraro.mailnews.arch;

/**
 * Resource ids the arch services read by this name; each one is the R id of the same name.
 */
public final class NotificationResources {

    public static final int log_base_url = R.string.log_base_url;

    private NotificationResources() {
    }
}
