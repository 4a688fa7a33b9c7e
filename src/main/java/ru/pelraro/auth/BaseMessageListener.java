package ru.pelraro.auth;

/**
 * A {@link Message.Listener} that takes only the two messages a sign-in host acts on itself: an
 * AUTHENTICATE message (a login to run) goes to {@link #handleMessage}, an ON_AUTH_SUCCEEDED
 * message (the result of a finished login) to {@link #onAuthResult}. Every other message is
 * ignored.
 */
public abstract class BaseMessageListener implements Message.Listener {

    public void handleMessage(Message message) {
    }

    public void onAuthResult(Message message) {
    }

    @Override
    public void onAuthenticate(Message message) {
        handleMessage(message);
    }

    @Override
    public void onAuthSucceeded(Message message) {
        onAuthResult(message);
    }

    @Override
    public void onAuthCancelled(Message message) {
    }

    @Override
    public void onAuthError(Message message) {
    }

    @Override
    public void onAuthFailed(Message message) {
    }

    @Override
    public void onNeedSendServerSettings(Message message) {
    }

    @Override
    public void onSendServerSettingsStarted(Message message) {
    }

    @Override
    public void onSendServerSettingsSuccess(Message message) {
    }

    @Override
    public void onSendServerSettingsFail(Message message) {
    }

    @Override
    public void onSmsCodeSendSuccess(Message message) {
    }

    @Override
    public void onSmsCodeSendFail(Message message) {
    }

    @Override
    public void onAuthStarted(Message message) {
    }

    @Override
    public void startSecondStep(Message message) {
    }

    @Override
    public void startSendServerSettings(Message message) {
    }

    @Override
    public void startPickAccount(Message message) {
    }

    @Override
    public void startDoregistration(Message message) {
    }

    @Override
    public void startGoogleAuth(Message message) {
    }

    @Override
    public void startYahooAuth(Message message) {
    }

    @Override
    public void startYandexAuth(Message message) {
    }

    @Override
    public void startOutlookAuth(Message message) {
    }

    @Override
    public void startLoginScreen(Message message) {
    }

    @Override
    public void startCodeAuth(Message message) {
    }

    @Override
    public void onAuthOauth(Message message) {
    }
}
