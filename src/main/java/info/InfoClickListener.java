/*
 * Routes a click on the login confirmation screen to the owner fragment's presenter. The action
 * code fixed at construction chooses which presenter call runs, so one listener class can serve
 * several buttons.
 */
package info;

import android.view.View;

import app.auth.flow.AuthBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final LoginConfirmationFragment owner;

    public InfoClickListener(LoginConfirmationFragment loginConfirmationFragment, int action) {
        this.action = action;
        this.owner = loginConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back and 1 retries; any other value, not only 2, continues.
        int selectedAction = this.action;
        if (selectedAction == 0) {
            AuthBaseFragment fragment = this.owner;
            int flags = LoginConfirmationFragment.defaultFlags;
            // Throws if the owner fragment is null, before the presenter is reached.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((InfoPresenter) fragment.getPresenter()).onBackClick();
        } else if (selectedAction != 1) {
            AuthBaseFragment fragment = this.owner;
            int flags = LoginConfirmationFragment.defaultFlags;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((InfoPresenter) fragment.getPresenter()).onContinueClick();
        } else {
            AuthBaseFragment fragment = this.owner;
            int flags = LoginConfirmationFragment.defaultFlags;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ((InfoPresenter) fragment.getPresenter()).onRetryClick();
        }
    }
}
