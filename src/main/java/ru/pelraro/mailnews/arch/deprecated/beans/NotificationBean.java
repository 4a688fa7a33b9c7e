package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * A news item a push notification was posted for (UtilsBase.cancelNotifications): its id is the
 * notification's tag and, in its low 32 bits, the notification id. The ids still shown are kept
 * per source type in DisplaySettings.
 */
public interface NotificationBean {

    long getId();

    /** The kind of push a notification came from; no line of the code names one yet. */
    enum SourceType {
    }
}
