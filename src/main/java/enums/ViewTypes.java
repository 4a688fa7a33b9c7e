package enums;

/**
 * Article type codes of the favorites list, as the screen compares them: ordinal(n) is the code
 * an article of view type n carries in NewsArticle.articleType.
 */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static int ordinal(int viewType) {
        return viewType;
    }
}
