package events;

import auth.AuthScreen;
import statmodel.SourceEvent;

/**
 * An error reported from a screen (analytics4.ErrorReporter sends it through ScreenSourceStat):
 * where it came from, an optional code and description, the user id and extra info.
 */
public final class ErrorEvent implements SourceEvent {
    public final Source source;
    public final String code;
    public final String description;
    public final String userId;
    public final String info;
    public final AuthScreen screen;

    public ErrorEvent(Source source, String code, String description, String userId, String info, AuthScreen screen) {
        this.source = source;
        this.code = code;
        this.description = description;
        this.userId = userId;
        this.info = info;
        this.screen = screen;
    }

    /** Bit 2 of mask drops code, bit 4 drops description (the defaults are null). */
    public ErrorEvent(Source source, String code, String description, String userId, String info, AuthScreen screen, int mask) {
        this(source, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : description, userId, info, screen);
    }

    /** The action the error followed. */
    public enum Source {
        CLICK_ENTER_LK,
        CLICK_VK_PAY
    }
}
