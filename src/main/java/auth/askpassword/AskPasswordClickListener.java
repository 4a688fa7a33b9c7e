/*
 * Sends each click on the ask-password screen to its presenter, with the action code given to the
 * constructor choosing what happens. Code 0 logs a restore-account funnel event and then calls the
 * host's onError. Code 1 calls onCancelled on the presenter's view listener. Any other code
 * submits the text of the screen's password field.
 */
package auth.askpassword;

import android.view.View;

import com.vk.auth.ui.password.askpassword.VkAskPasswordView;

import analytics4.FunnelNavigator;
import analytics4.RestoreAccountAction;

import java.util.Objects;

public final class AskPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final VkAskPasswordView view;

    public AskPasswordClickListener(final VkAskPasswordView view, final int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View argument is ignored; the screen used is the one given to the
        // constructor.
        switch (action) {
            case 0: {
                VkAskPasswordView owner = this.view;
                AskPasswordPresenter askPasswordPresenter = owner.presenter;
                // With no presenter this throws NullPointerException before any event is logged.
                Objects.requireNonNull(askPasswordPresenter);
                FunnelNavigator.runIfAuthorized(new RestoreAccountAction(null));
                askPasswordPresenter.host.onError();
                break;
            }
            case 1: {
                VkAskPasswordView owner = this.view;
                AuthSheetListener authSheetListener = owner.presenter.view;
                authSheetListener.onCancelled();
                break;
            }
            default: {
                VkAskPasswordView owner = this.view;
                owner.presenter.submitPassword(owner.passwordView.getPassword());
            }
        }
    }
}
