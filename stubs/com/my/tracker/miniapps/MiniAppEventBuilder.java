/*
 * Collects a timestamp and user id, then an event kind (a type string plus, for open or custom
 * events, a name), and optional custom user id and params, and build() copies them into a
 * MiniAppEvent.
 */
package com.my.tracker.miniapps;

import java.util.Map;

/**
 * Stand-in for myTracker's mini-app event builder (see MyTracker): newEventBuilder(timestamp, user
 * id), one event kind, then the optional custom user id and params, build() the event.
 */
public final class MiniAppEventBuilder {
    private final String timestamp;
    private final String userId;
    private String type;
    private String name;
    private String customUserId;
    private Map<String, String> params;

    private MiniAppEventBuilder(String timestamp, String userId) {
        this.timestamp = timestamp;
        this.userId = userId;
    }

    public static MiniAppEventBuilder newEventBuilder(String timestamp, String userId) {
        return new MiniAppEventBuilder(timestamp, userId);
    }

    private MiniAppEventBuilder kind(String type, String name) {
        this.type = type;
        this.name = name;
        return this;
    }

    public MiniAppEventBuilder registrationEvent() {
        return kind("registration", null);
    }

    public MiniAppEventBuilder loginEvent() {
        return kind("login", null);
    }

    public MiniAppEventBuilder openEvent(String queryParams) {
        return kind("open", queryParams);
    }

    public MiniAppEventBuilder closeEvent() {
        return kind("close", null);
    }

    public MiniAppEventBuilder customEvent(String eventName) {
        return kind("custom", eventName);
    }

    public MiniAppEventBuilder withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    public MiniAppEventBuilder withEventParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public MiniAppEvent build() {
        return new MiniAppEvent(type, timestamp, userId, name, customUserId, params);
    }
}
