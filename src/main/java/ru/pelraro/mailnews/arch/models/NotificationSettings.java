/*
 * Immutable snapshot of four notification switches: enabled, silent, sound and vibration.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NotificationSettings {

    public abstract boolean isNotificationEnabled();

    public abstract boolean isNotificationSilent();

    public abstract boolean isNotificationSoundEnabled();

    public abstract boolean isNotificationVibroEnabled();

    /**
     * The four arguments are positional booleans, so swapping two still compiles; the fourth one
     * becomes isNotificationVibroEnabled.
     */
    public static NotificationSettings create(boolean isNotificationEnabled, boolean isNotificationSilent, boolean isNotificationSoundEnabled, boolean isVibrationEnabled) {
        return new AutoValue_NotificationSettings(isNotificationEnabled, isNotificationSilent, isNotificationSoundEnabled, isVibrationEnabled);
    }

}
