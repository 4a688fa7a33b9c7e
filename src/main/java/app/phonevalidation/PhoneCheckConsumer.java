/*
 * Rx callback for the user-state check started by PhoneValidationPresenter.requestValidation, with
 * one instance for the response and one for the failure. On success it logs the response as a
 * warning, maps its numeric status to an AuthStep and passes the step to handleResult. On failure
 * it logs the error, shows it when withView is set, and exits with AuthExitReason.API.
 */
package app.phonevalidation;

import app.auth4.AuthExitReason;
import app.auth4.AuthStep;
import app.phone.ErrorMapper;
import auth4.ValidatePhoneCheckResponse;
import consumers.Consumer;
import logging.AuthWarning;
import logging.Logger2;

/**
 * Mode 0 handles the phone check response, mode 1 handles its error.
 */
public final class PhoneCheckConsumer implements Consumer {
    public final int mode;

    public final PhoneValidationPresenter presenter;

    /**
     * Copied from fromAuthFlow. When true, the presenter's view is cast to ActivityValidationView
     * to show errors, so it must be set.
     */
    public final boolean withView;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                PhoneValidationPresenter phoneValidationPresenter = this.presenter;
                boolean withView = this.withView;
                ValidatePhoneCheckResponse validatePhoneCheckResponse = (ValidatePhoneCheckResponse) obj;
                String message = "Phone validation check " + validatePhoneCheckResponse;
                Logger2.log(new AuthWarning(message));
                AuthStep authStep;
                // Status 0 gives a session step and 1 a phone step. Statuses 2 and 3 both give a
                // code-confirmation step, differing only in the third argument (true for 3).
                // Status 4 gives a flag step. Any other value, e.g. 7, falls to EmptyAuthStep,
                // which handleResult turns into an API exit.
                switch (validatePhoneCheckResponse.status) {
                    case 0:
                        authStep = new AuthStep.SidAuthStep(validatePhoneCheckResponse.sid, false);
                        break;
                    case 1:
                        authStep = new AuthStep.PhoneAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, false);
                        break;
                    case 2:
                        authStep = new AuthStep.PhoneCodeAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, false, false);
                        break;
                    case 3:
                        authStep = new AuthStep.PhoneCodeAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, true, false);
                        break;
                    case 4:
                        authStep = new AuthStep.FlagAuthStep(false);
                        break;
                    default:
                        authStep = AuthStep.EmptyAuthStep.EMPTY;
                        break;
                }
                phoneValidationPresenter.handleResult(authStep, withView);
                return;
            }
            default: {
                boolean withView = this.withView;
                PhoneValidationPresenter phoneValidationPresenter = this.presenter;
                Throwable error = (Throwable) obj;
                Logger2.log(new Logger2.Failure(error));
                // Only an attached view shows the mapped error; the API exit below is reported in
                // both cases.
                if (withView) {
                    AdsSlots view = phoneValidationPresenter.view;
                    ErrorMapper.VkError vkError = ErrorMapper.toVkError(phoneValidationPresenter.appContext, error);
                    ((ActivityValidationView) view).showError(vkError);
                }
                phoneValidationPresenter.resultSink.invoke(AuthExitReason.API);
                return;
            }
        }
    }

    /**
     * Argument order selects the mode: presenter first builds the response handler (mode 0).
     */
    public PhoneCheckConsumer(PhoneValidationPresenter presenter, boolean withView) {
        this.mode = 0;
        this.presenter = presenter;
        this.withView = withView;
    }

    /**
     * withView first builds the error handler (mode 1).
     */
    public PhoneCheckConsumer(boolean withView, PhoneValidationPresenter presenter) {
        this.mode = 1;
        this.withView = withView;
        this.presenter = presenter;
    }
}
