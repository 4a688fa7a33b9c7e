package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.request.HttpsAuthorizeLoginCommand;
import ru.pelraro.auth.request.HttpsAuthorizeLoginRequest;
import ru.pelraro.auth.request.MailServerParameters;
import ru.pelraro.auth.webview.ServiceParameters;
import ru.pelraro.mailbox.cmd.server.CommandStatus;

/**
 * The sign-in worker of a login screen (no view; the host adds it under the tag LOGIN_FRAGMENT).
 * A login is handed to it with its kind: the OAuth kinds and the SMS kind are sent back to the host
 * as the message that opens their screen; a password login is run against the sign-in server and
 * its outcome sent back as a message (ON_AUTH_SUCCEEDED with the session, START_SECOND_STEP,
 * ON_AUTH_FAILED or ON_AUTH_ERROR).
 */
public class LoginFragment extends Fragment {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ServiceParameters serviceParameters;
    private MailServerParameters serverParameters;

    public static LoginFragment newInstance(String appId, Bundle extras) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        args.putBundle("extras", extras);
        fragment.setArguments(args);
        return fragment;
    }

    public void setServiceParameters(ServiceParameters serviceParameters) {
        this.serviceParameters = serviceParameters;
    }

    public void setServerParameters(MailServerParameters serverParameters) {
        this.serverParameters = serverParameters;
    }

    public ServiceParameters getServiceParameters() {
        return serviceParameters;
    }

    public MailServerParameters getServerParameters() {
        return serverParameters;
    }

    /**
     * The bundle (may be null) goes with the login under "extra_bundle", as the second-step screen
     * sends its redirect parameters.
     */
    public void loginWithBundle(String login, String password, Type type, Bundle bundle) {
        Bundle extras = new Bundle();
        Bundle launchExtras = getArguments() == null ? null : getArguments().getBundle("extras");
        if (launchExtras != null) {
            extras.putAll(launchExtras);
        }
        extras.putString("authAccount", login);
        extras.putString("add_account_login", login);
        extras.putString("password", password);
        extras.putString("mailru_accountType", type.toString());
        if (bundle != null) {
            extras.putBundle("extra_bundle", bundle);
        }
        switch (type) {
            case OAUTH:
                send(new Message(Message.Id.START_GOOGLE_AUTH, extras));
                break;
            case OUTLOOK_OAUTH:
                send(new Message(Message.Id.START_OUTLOOK_AUTH, extras));
                break;
            case YAHOO_OAUTH:
                send(new Message(Message.Id.START_YAHOO_AUTH, extras));
                break;
            case YANDEX_OAUTH:
                send(new Message(Message.Id.START_YANDEX_AUTH, extras));
                break;
            case SMS:
                send(new Message(Message.Id.START_CODE_AUTH, extras));
                break;
            default:
                passwordLogin(login, password, extras);
                break;
        }
    }

    private void passwordLogin(final String login, final String password, final Bundle extras) {
        final Context context = requireContext().getApplicationContext();
        final String appId = getArguments() == null ? null : getArguments().getString("app_id");
        send(new Message(Message.Id.ON_AUTH_STARTED, extras));
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Object status = new HttpsAuthorizeLoginRequest(context,
                        new AuthStrategy.AuthHostProvider(context, extras), login, password, appId).execute();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoginStatus(status, extras);
                    }
                });
            }
        });
    }

    /**
     * OK with a session: ON_AUTH_SUCCEEDED with the account name, password and session under the
     * account manager keys; OK with a second-step page: START_SECOND_STEP with its address; a wrong
     * login: ON_AUTH_FAILED; anything else: ON_AUTH_ERROR.
     */
    void onLoginStatus(Object status, Bundle extras) {
        if (status instanceof CommandStatus.OK) {
            HttpsAuthorizeLoginCommand.AuthorizeResult result =
                    (HttpsAuthorizeLoginCommand.AuthorizeResult) ((CommandStatus.OK<?>) status).getData();
            if (result.getMpopCookie() == null && result.getSecondStepUrl() != null) {
                extras.putString("url", result.getSecondStepUrl());
                extras.putString("secstep_cookie", result.getSecstepCookie());
                send(new Message(Message.Id.START_SECOND_STEP, extras));
                return;
            }
            Bundle data = new Bundle(extras);
            data.putString(AccountManager.KEY_ACCOUNT_NAME, extras.getString("authAccount"));
            data.putString(AccountManager.KEY_PASSWORD, extras.getString("password"));
            data.putString(AccountManager.KEY_AUTHTOKEN, result.getMpopCookie());
            send(new Message(Message.Id.ON_AUTH_SUCCEEDED, data));
        } else if (status instanceof CommandStatus.ERROR_INVALID_LOGIN) {
            send(new Message(Message.Id.ON_AUTH_FAILED, extras));
        } else {
            send(new Message(Message.Id.ON_AUTH_ERROR, extras));
        }
    }

    private void send(Message message) {
        if (getActivity() instanceof MessageReceiver) {
            ((MessageReceiver) getActivity()).handleMessage(message);
        }
    }
}
