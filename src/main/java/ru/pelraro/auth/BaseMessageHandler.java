package ru.pelraro.auth;

/**
 * A {@link Message.Listener} for the screen steps of the sign-in flow: each START_* message (and
 * the server-settings messages) is handed on under the name of the screen it asks for. AUTHENTICATE
 * and the result messages are left to {@link BaseMessageListener}.
 */
public abstract class BaseMessageHandler extends BaseMessageListener {

    /** The settings of the chosen mail service are needed (payload: ServiceParameters). */
    public void onServiceParameters(Message message) {
    }

    /** The mail server settings to send (payload: MailServerParameters). */
    public void onMailServerParameters(Message message) {
    }

    public void onMailCodeAuth(Message message) {
    }

    public void onSecondStepAuth(Message message) {
    }

    public void onOutlookAccessToken(Message message) {
    }

    public void onGoogleSignIn(Message message) {
    }

    public void onYandexAccessToken(Message message) {
    }

    /** A service was picked in the chooser (payload: MailServiceResources). */
    public void onServiceResources(Message message) {
    }

    public void onYahooAccessToken(Message message) {
    }

    public void onRegistration(Message message) {
    }

    // AUTHENTICATE and ON_AUTH_SUCCEEDED are the host's own (BaseAuthActivity); not repeated here.
    @Override
    public void onAuthenticate(Message message) {
    }

    @Override
    public void onAuthSucceeded(Message message) {
    }

    @Override
    public void onNeedSendServerSettings(Message message) {
        onServiceParameters(message);
    }

    @Override
    public void startSendServerSettings(Message message) {
        onMailServerParameters(message);
    }

    @Override
    public void startCodeAuth(Message message) {
        onMailCodeAuth(message);
    }

    @Override
    public void startSecondStep(Message message) {
        onSecondStepAuth(message);
    }

    @Override
    public void startOutlookAuth(Message message) {
        onOutlookAccessToken(message);
    }

    @Override
    public void startGoogleAuth(Message message) {
        onGoogleSignIn(message);
    }

    @Override
    public void startYandexAuth(Message message) {
        onYandexAccessToken(message);
    }

    @Override
    public void startLoginScreen(Message message) {
        onServiceResources(message);
    }

    @Override
    public void startYahooAuth(Message message) {
        onYahooAccessToken(message);
    }

    @Override
    public void startDoregistration(Message message) {
        onRegistration(message);
    }
}
