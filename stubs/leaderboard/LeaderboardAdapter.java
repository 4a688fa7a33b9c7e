// Stand-in for the superapp SDK's leaderboard list adapter (recovered name leaderboard.LeaderboardAdapter): the
// footer row runs its click action; a user row holds its context and profile link.
package leaderboard;

import android.content.Context;

public class LeaderboardAdapter {
    public static class FooterViewHolder {
        public rs.a_2<?> clickAction;
    }

    public static class UserViewHolder {
        public Context context;
        public String link;
    }
}
