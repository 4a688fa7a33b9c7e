/*
 * Lists the action kinds an event can name, each mapped to the lowercase string that getValue
 * returns for logging.
 */
package analytics2;

public enum ActionType {
    SHOW("show"),
    CLICK("click"),
    SWIPE("swipe"),
    CLOSE("close"),
    HIT("hit");

    private final String value;

    ActionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /** The settings screen's name for getValue. */
    public final String eventName() {
        return value;
    }

}
