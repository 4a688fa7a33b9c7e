/*
 * Reacts to a dialog's two-argument result by setting the host application's flag and switching
 * the presenter's loading state on. Beyond type checks, both arguments are ignored.
 */
package app.superapp.bridge;

import app.leaderboard.ApiApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmHandler extends Lambda implements Function2 {
    public final LeaderboardPresenter presenter;

    public DialogConfirmHandler(LeaderboardPresenter leaderboardPresenter) {
        super(2);
        this.presenter = leaderboardPresenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        LeaderboardPresenter leaderboardPresenter = presenter;
        ApiApplication application = leaderboardPresenter.host.getApplication();
        // A missing application skips the flag, but loading still starts.
        if (application != null) {
            application.flag = true;
        }
        leaderboardPresenter.loadingState.set(true);
        return Unit.INSTANCE;
    }
}
