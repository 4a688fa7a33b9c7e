/*
 * Forwards a chosen ShareType to the mini app navigator as a SHARE navigation and returns Unit.
 */
package app.superapp.bridge;

import shareinfo.ShareType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import miniapp.navigation.MiniAppNavigator;
import photo.access.BridgeMethod;

public final class ShareHandler extends Lambda implements Function1 {
    public final LeaderboardPresenter presenter;

    public ShareHandler(LeaderboardPresenter leaderboardPresenter) {
        super(1);
        this.presenter = leaderboardPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ShareType shareType = (ShareType) obj;
        // A null share type throws here, before the try block, so that exception is not swallowed.
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        LeaderboardPresenter leaderboardPresenter = presenter;
        // Any Throwable from fetching the navigator or from navigating is caught and dropped, so
        // callers always get Unit.
        try {
            MiniAppNavigator miniAppNavigator = leaderboardPresenter.host.getNavigator();
            // With no navigator, the share is silently skipped.
            if (miniAppNavigator != null) {
                miniAppNavigator.navigate(BridgeMethod.SHARE.getValue(), shareType);
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
