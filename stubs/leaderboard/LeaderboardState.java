// Stand-in for the superapp SDK's leaderboard state (recovered name leaderboard.LeaderboardState): a
// result the code receives and drops; the SDK's leaderboard is not rebuilt.
package leaderboard;

public final class LeaderboardState {
}
