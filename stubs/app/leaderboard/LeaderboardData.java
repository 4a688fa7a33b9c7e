// Stand-in for the superapp API SDK's answer of a recommendations block (its title and apps) (recovered name app.leaderboard.LeaderboardData): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries the title and the apps.
package app.leaderboard;

public final class LeaderboardData {
    public String title;
    public java.util.List apps = java.util.Collections.emptyList();
}
