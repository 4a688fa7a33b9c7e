/*
 * Names the app's main sections. toParam yields the ("component", code) pair that
 * WidgetClickAnalytics.trackWidgetClick sends; for example, CURRENCIES gives ("component",
 * "currency").
 */
package analytics2;

import kotlin.Pair;

public enum MainSection {
    NEWS("news"),
    WEATHER("weather"),
    CURRENCIES("currency"),
    SETTINGS("settings");

    /**
     * A single key is shared by all sections.
     */
    private static final String paramKey = "component";
    public static final Companion Companion = new Companion();
    private final String param;

    public final Pair<String, String> toParam() {
        String paramKey = MainSection.paramKey;
        return new Pair<>(paramKey, this.param);
    }

    MainSection(String param) {
        this.param = param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
