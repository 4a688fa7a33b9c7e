// Stand-in for the superapp kit's switch state (recovered name app.leaderboard.ButtonCheckedState): checked,
// unchecked, or disabled when the value is unknown.
package app.leaderboard;

public enum ButtonCheckedState {
    CHECKED, UNCHECKED, DISABLED;

    /** The state as the API takes it: its name in lower case (the auto-buy check box's auto_buy_checked). */
    public String asString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
