/*
 * Remote config item exposing how often the notification permission request may be shown, in
 * seconds, plus a singleton companion holder.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;

public interface NotifPermRequestConfig extends RemoteConfigItem {
    /**
     * @return — show period to request notification permissions (in seconds)
     */
    public long getShowPeriod();

    public static final class NotifPermRequestConfigCompanion {
        public static final NotifPermRequestConfigCompanion instance = new NotifPermRequestConfigCompanion();
    }

    public static final NotifPermRequestConfigCompanion Companion = NotifPermRequestConfigCompanion.instance;
}
