package app.leaderboard;

/**
 * Whether a mini app's page is still loading: while it is, its host view is hidden and the progress
 * shown (MultiActionCallback's last case).
 */
public final class LoadingState {
    public final boolean loading;

    public LoadingState(boolean loading) {
        this.loading = loading;
    }
}
