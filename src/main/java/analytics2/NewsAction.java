/*
 * Lists news-feed actions, each tied to a string code kept in param.
 */
package analytics2;

public enum NewsAction {
    CLICK("click"),
    SWIPE("swipe"),
    MORE_NEWS("more_news"),
    MENU("menu");

    private final String param;

    NewsAction(String param) {
        this.param = param;
    }
}
