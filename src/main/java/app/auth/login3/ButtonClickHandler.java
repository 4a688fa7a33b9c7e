package app.auth.login3;

import android.view.View;

/**
 * Routes clicks to the presenter by kind: 0 logs in with the typed password, and every other value, including
 * unexpected ones, opens the forgotten-password step.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final LoginPasswordFragment owner;

    public ButtonClickHandler(LoginPasswordFragment loginPasswordFragment, int i) {
        this.kind = i;
        this.owner = loginPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LoginPasswordPresenter) this.owner.getPresenter()).loginWithEnteredPassword();
                return;
            default:
                ((LoginPasswordPresenter) this.owner.getPresenter()).onForgotPasswordClick();
                return;
        }
    }
}
