package ru.pelraro.auth;

import android.os.Bundle;

import java.util.List;

import ru.pelraro.auth.request.MailServerParametersRequest;
import ru.pelraro.auth.request.ProgressStep;
import ru.pelraro.mailbox.cmd.ProgressObservable;

/**
 * The sign-in flow of a login screen, as its screen hears it.
 */
public final class AuthFlow {

    private AuthFlow() {
    }

    /** What the screen is told while a sign-in runs. */
    public interface Listener {

        void onAuthStarted(ProgressObservable<ProgressStep> progress);

        void onAuthSucceeded(String login, String sid, Bundle userData);

        void onAuthError(String errorMessage);

        void onAuthFailed();

        void onSecondStepRequired();

        void onAuthFinished();

        void onSecretSupportChecked(boolean secretSupported);

        void onServerParametersValid();

        void onServerParametersInvalid(int msgcode, String msg, List<MailServerParametersRequest.ENUM_INVALID_FIELD> invalidFields);

        /** The login the sign-in runs for. */
        String getCurrentLogin();

        void hideProgress();
    }
}
