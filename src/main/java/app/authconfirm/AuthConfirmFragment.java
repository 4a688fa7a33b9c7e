/*
 * Hosts the email confirmation step. It builds an AuthConfirmPresenter from the fragment's code
 * state, session id and auth state, then attaches itself as that presenter's view.
 */
package app.authconfirm;

import android.content.Context;
import android.os.Bundle;

import app.auth.flow.AuthPresenter;
import auth.verification.AuthFlowFragment;
import auth.verification.AuthState;
import auth.verification.CodeState;

public final class AuthConfirmFragment extends AuthFlowFragment implements AuthConfirmContract {

    @Override
    public AuthPresenter createPresenter(final Bundle savedInstanceState) {
        final Context context = this.requireContext();
        final CodeState codeState = getCodeState();
        final String sid = getSid();
        final AuthState info = getAuthState();
        return new AuthConfirmPresenter(context, codeState, savedInstanceState, sid, info);
    }

    /**
     * The cast holds when getPresenter returns the AuthConfirmPresenter built by createPresenter,
     * which implements AuthConfirmView.
     */
    @Override
    public void attachPresenter() {
        ((AuthConfirmView) this.getPresenter()).attachView(this);
    }
}
