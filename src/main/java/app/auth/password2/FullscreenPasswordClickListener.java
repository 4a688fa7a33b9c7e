/*
 * Routes the password fragment's three buttons to the fragment's presenter, choosing the presenter
 * call from an action code fixed at construction.
 */
package app.auth.password2;

import android.view.View;

import app.auth.flow.AuthBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenPasswordClickListener implements View.OnClickListener {

    public final FullscreenPasswordFragment fragment;

    // action: 0 - forgot password, 1 - verify by phone, otherwise - submit
    public FullscreenPasswordClickListener(FullscreenPasswordFragment fullscreenPasswordFragment, int action) {
        this.action = action;
        this.fragment = fullscreenPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is looked up at click time rather than stored, so the click reaches
        // whatever presenter the fragment holds then; code 2, used for the continue button, falls
        // into the default branch.
        switch (this.action) {
            case 0: {
                AuthBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PasswordPresenter) fragment.getPresenter()).onForgotPassword();
                return;
            }
            case 1: {
                AuthBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PasswordPresenter) fragment.getPresenter()).onVerifyByPhone();
                return;
            }
            default: {
                AuthBaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((PasswordPresenter) fragment.getPresenter()).onSubmit();
                return;
            }
        }
    }

    /**
     * Set once in the constructor; any value other than 0 or 1 submits.
     */
    public final int action;
}
