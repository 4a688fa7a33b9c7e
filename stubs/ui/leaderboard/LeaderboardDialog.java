// Stand-in for the superapp SDK's leaderboard dialog (recovered name ui.leaderboard.LeaderboardDialog): its close
// click (i5) does nothing: the router shows the board as a plain list (BaseNavigator.showLeaderboard).
package ui.leaderboard;

public class LeaderboardDialog {
    public void i5() {
    }
}
