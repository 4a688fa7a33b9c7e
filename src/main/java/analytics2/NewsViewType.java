/*
 * Says whether a news item is shown big or common. toParam gives the pair ("news_view_type",
 * "big") or ("news_view_type", "common") for an event.
 */
package analytics2;

import kotlin.Pair;

public enum NewsViewType {
    BIG("big"),
    COMMON("common");

    private static final String paramKey = "news_view_type";
    public static final Companion Companion = new Companion();
    private final String param;

    public final Pair<String, String> toParam() {
        return new Pair<>(paramKey, param);
    }

    NewsViewType(String param) {
        this.param = param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
