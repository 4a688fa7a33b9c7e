// Stand-in for the mini-app SDK's permission answer (recovered name app.leaderboard.PermissionsState):
// granted = the permission values the user allowed.
package app.leaderboard;

import java.util.Set;

public final class PermissionsState {

    public final Set<String> granted;

    public PermissionsState(Set<String> granted) {
        this.granted = granted;
    }
}
