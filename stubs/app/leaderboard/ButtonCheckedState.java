// Stand-in for the superapp kit's switch state (recovered name app.leaderboard.ButtonCheckedState): checked,
// unchecked, or disabled when the value is unknown.
package app.leaderboard;

public enum ButtonCheckedState {
    CHECKED, UNCHECKED, DISABLED
}
