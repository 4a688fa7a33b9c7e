/*
 * Supplies BuilderFinisher with the activity behind the leaderboard presenter's context, looked up
 * on each call through MiscUtilsKt.findActivity rather than stored.
 */
package app.superapp.bridge;

import android.app.Activity;
import app.shortcut.BuilderFinisher;
import app.util.MiscUtilsKt;

public final class ActivityProvider implements BuilderFinisher.Host {
    public final LeaderboardPresenter presenter;

    public ActivityProvider(LeaderboardPresenter leaderboardPresenter) {
        this.presenter = leaderboardPresenter;
    }

    @Override // app.shortcut.BuilderFinisher.Host
    public Activity getActivity() {
        return MiscUtilsKt.findActivity(this.presenter.context);
    }
}
