/*
 * Defers a call to the presenter's reset with a null argument, packaged as a Function0 for code
 * that takes no-argument actions.
 */
package app.superapp.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * The presenter must be non-null; invoke dereferences it at call time, not at construction.
     */
    public final LeaderboardPresenter presenter;

    public ResetAction(LeaderboardPresenter leaderboardPresenter, int kind) {
        super(0);
        this.kind = kind;
        this.presenter = leaderboardPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // every kind runs the same action
        switch (kind) {
            case 0:
                this.presenter.reset(null);
                return Unit.INSTANCE;
            default:
                this.presenter.reset(null);
                return Unit.INSTANCE;
        }
    }
}
