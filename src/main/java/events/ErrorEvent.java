package events;

import auth.AuthScreen;
import statmodel.SourceEvent;

/**
 * A sign-in error reported from a screen (analytics4.ErrorReporter): where it came from, the
 * optional error code and message, the account id and session id the caller had, and the screen.
 */
public final class ErrorEvent implements SourceEvent {
    /** The action that failed. */
    public enum Source {
        CLICK_ENTER_LK,
        CLICK_VK_PAY
    }

    public final Source source;
    public final String errorCode;
    public final String errorMessage;
    public final String userId;
    public final String sessionId;
    public final AuthScreen screen;

    /** defaultsMask is the Kotlin default-arguments mask; the defaulted values are null anyway. */
    public ErrorEvent(Source source, String errorCode, String errorMessage, String userId, String sessionId,
                      AuthScreen screen, int defaultsMask) {
        this.source = source;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.userId = userId;
        this.sessionId = sessionId;
        this.screen = screen;
    }
}
