package ru.pelraro.auth;

import android.os.Bundle;
import android.view.View;

import ru.pelraro.auth.Authenticator.Type;

/**
 * Base of the login screens: takes the flow's messages, sets the screen title when the screen is
 * shown, and hands a login to the host screen as an AUTHENTICATE message.
 */
public abstract class BaseFragment extends BaseAuthFragment implements MessageReceiver {

    /**
     * Set-up done once when the screen is created; nothing by default.
     */
    protected void initialize() {
    }

    /**
     * Called each time the screen comes to the front (on resume).
     */
    public void onPrepareUi() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onPrepareUi();
    }

    protected void setTitle(String title) {
        getActivity().setTitle(title);
    }

    protected void focusView(View view) {
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * The host activity, which takes the screen's messages.
     */
    protected MessageReceiver getMessageReceiver() {
        return (MessageReceiver) getActivity();
    }

    /**
     * The bundle holds the same keys as the code-auth start (authAccount, password,
     * mailru_accountType).
     */
    protected void startAuth(String login, String password, Type type) {
        Bundle bundle = new Bundle();
        bundle.putString("authAccount", login);
        bundle.putString("password", password);
        bundle.putString("mailru_accountType", type.toString());
        getMessageReceiver().handleMessage(new Message(Message.Id.AUTHENTICATE, bundle));
    }

    /**
     * Decides whether a login can be finished at once, without the sign-in flow.
     */
    public interface LoginHelper {
        boolean tryLogin(android.app.Activity activity, String login, String password, Type type, String appId);
    }

    /**
     * A login without a password that already is an account of the app's type (appId) on the
     * device is taken at once (the host switches to it); anything else goes through the flow.
     */
    public static class DefaultLoginHelper implements LoginHelper {
        @Override
        public boolean tryLogin(android.app.Activity activity, String login, String password, Type type, String appId) {
            return login != null && password == null
                    && BaseLoginScreenFragment.isAccountExists(activity, login, appId);
        }
    }
}
