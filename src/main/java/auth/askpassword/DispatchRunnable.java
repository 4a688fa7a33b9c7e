/*
 * Wraps an AskPasswordPresenter as an Rx Action whose run asks the presenter's view to retry. The
 * type code is kept per instance and picks a switch branch.
 */
package auth.askpassword;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements io.reactivex.functions.Action {
    public final int type;
    public final AskPasswordPresenter presenter;

    public DispatchRunnable(AskPasswordPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // All three branches do the same work, so any type value, 0, 1 or another, ends in a
        // single view.onRetryRequested call on the stored presenter.
        switch (this.type) {
            case 0: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onRetryRequested();
                return;
            }
            case 1: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onRetryRequested();
                return;
            }
            default: {
                AskPasswordPresenter askPasswordPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(askPasswordPresenter, "this$0");
                askPasswordPresenter.view.onRetryRequested();
                return;
            }
        }
    }
}
