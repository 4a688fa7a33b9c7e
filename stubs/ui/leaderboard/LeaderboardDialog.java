// Stand-in for the superapp SDK's leaderboard dialog (recovered name ui.leaderboard.LeaderboardDialog): its close
// click (i5) does nothing, as no leaderboard is shown.
package ui.leaderboard;

public class LeaderboardDialog {
    public void i5() {
    }
}
