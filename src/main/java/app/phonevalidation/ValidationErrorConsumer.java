/*
 * Error callback for the validation request from startAuthValidation. It logs the failure, then
 * routes to phone auth when the error is a phone-auth API error. Otherwise it shows the error if
 * withView is set. Unless the request came from the confirm button or was routed, it ends the flow
 * with AuthExitReason.API.
 */
package app.phonevalidation;

import app.auth4.AuthExitReason;
import app.auth4.AuthParams;
import app.phone.ErrorMapper;
import apiutil.ApiCall;
import api.ApiException;
import consumers.Consumer;
import logging.Logger2;

public final class ValidationErrorConsumer implements Consumer {
    public final PhoneValidationPresenter presenter;

    public final String sid;

    public final boolean fromConfirmation;

    public final boolean isAuth;

    public final String phoneMask;

    public final boolean withView;

    public ValidationErrorConsumer(PhoneValidationPresenter presenter, String sid, boolean fromConfirmation, boolean isAuth, String phoneMask, boolean withView) {
        this.presenter = presenter;
        this.sid = sid;
        this.fromConfirmation = fromConfirmation;
        this.isAuth = isAuth;
        this.phoneMask = phoneMask;
        this.withView = withView;
    }

    @Override
    public final void accept(Object obj) {
        PhoneValidationPresenter phoneValidationPresenter = this.presenter;
        String sid = this.sid;
        boolean fromConfirmation = this.fromConfirmation;
        boolean isAuth = this.isAuth;
        String phoneMask = this.phoneMask;
        boolean withView = this.withView;
        Throwable error = (Throwable) obj;
        Logger2.log(new Logger2.Failure(error));
        // Set only when the error is routed; routing suppresses the API exit below.
        int handled = 0;
        if ((error instanceof ApiException) && ApiCall.isPhoneAuthError((ApiException) error)) {
            // Same route as a success, but with a null response.
            phoneValidationPresenter.router.onSessionRouter(new AuthParams.PhoneAuthParams(sid, fromConfirmation, isAuth, null, phoneMask));
            handled = 1;
        } else if (withView) {
            AdsSlots view = phoneValidationPresenter.view;
            ErrorMapper.VkError vkError = ErrorMapper.toVkError(phoneValidationPresenter.appContext, error);
            ((ActivityValidationView) view).showError(vkError);
        }
        // Example: a failure that is not a phone-auth API error, after confirming
        // (fromConfirmation true), is only shown. The same failure on a direct phone step exits
        // with API.
        if (!fromConfirmation && handled == 0) {
            phoneValidationPresenter.resultSink.invoke(AuthExitReason.API);
        }
    }
}
