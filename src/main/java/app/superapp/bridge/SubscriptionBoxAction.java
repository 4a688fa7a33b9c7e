/*
 * Defers the reply for a declined subscription box: invoking it sends USER_DENIED for
 * SHOW_SUBSCRIPTION_BOX through the presenter's bridge, then runs the stored callback.
 */
package app.superapp.bridge;

import app.callback.Callback;
import app.init.ErrorDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import photo.access.BridgeMethod;

public final class SubscriptionBoxAction extends Lambda implements Function0 {
    public final int kind;
    public final LeaderboardPresenter presenter;
    /**
     * Must be non-null, since invoke calls it without a check.
     */
    public final Callback<Unit> callback;

    public SubscriptionBoxAction(LeaderboardPresenter leaderboardPresenter, Callback<Unit> callback, int kind) {
        super(0);
        this.kind = kind;
        this.presenter = leaderboardPresenter;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // every kind runs the same action
        switch (kind) {
            case 0:
                // The error is sent before the callback runs, so a callback that throws cannot
                // stop the reply.
                this.presenter.bridge.sendError(BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.presenter.bridge.sendError(BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
