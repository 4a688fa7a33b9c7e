/*
 * Carries the six values MiniAppEventBuilder.build passes in; nothing more.
 */
package com.my.tracker.miniapps;

import java.util.Map;

/**
 * Stand-in for myTracker's mini-app event (see MyTracker): what the builder was given.
 */
public final class MiniAppEvent {
    public final String type;
    public final String timestamp;
    public final String userId;
    public final String name;
    public final String customUserId;
    public final Map<String, String> params;

    MiniAppEvent(String type, String timestamp, String userId, String name, String customUserId, Map<String, String> params) {
        this.type = type;
        this.timestamp = timestamp;
        this.userId = userId;
        this.name = name;
        this.customUserId = customUserId;
        this.params = params;
    }
}
