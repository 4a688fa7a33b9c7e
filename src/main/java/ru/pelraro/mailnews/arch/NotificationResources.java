package ru.pelraro.mailnews.arch;

/**
 * Resource ids the arch services read by this name; each one is the R id of the same name.
 */
public final class NotificationResources {

    public static final int log_base_url = R.string.log_base_url;
    public static final int id_settings_ad_on_off = R.string.id_settings_ad_on_off;
    public static final int id_settings_pushes_on_off = R.string.id_settings_pushes_on_off;
    public static final int notification_channel_id = R.string.notification_channel_id;

    private NotificationResources() {
    }
}
