package analytics2;

import tuple.Pair2;

public enum NewsViewType {
    BIG("big"),
    COMMON("common");

    private static final String paramKey = "news_view_type";
    public static final Companion Companion = new Companion();
    private final String param;

    /**
     * Key "news_view_type"; e.g. BIG gives ("news_view_type", "big").
     */
    public final Pair2<String, String> toParam() {
        return new Pair2<>(paramKey, param);
    }

    NewsViewType(String param) {
        this.param = param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
