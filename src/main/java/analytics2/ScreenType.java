/*
 * Names the screens an event can come from; toParam gives the ("screen_type", code) pair.
 */
package analytics2;

import kotlin.Pair;

public enum ScreenType {
    ONBOARDING("onboarding"),
    FEED("feed"),
    PAGE("page"),
    SETTINGS("settings"),
    WIDGET("widget"),
    /**
     * The code differs from the constant name: NOTIF_PERMISSION_REQUEST is reported as
     * "notification_permission_screen".
     */
    NOTIF_PERMISSION_REQUEST("notification_permission_screen"),
    FAVORITES("favorites"),
    BURGER("burger");

    /**
     * A single key is shared by all screens.
     */
    private static final String paramKey = "screen_type";
    public static final Companion Companion = new Companion();
    private final String param;

    public final Pair<String, String> toParam() {
        return new Pair<>(paramKey, param);
    }

    ScreenType(String param) {
        this.param = param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
