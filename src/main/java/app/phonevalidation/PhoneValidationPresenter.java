/*
 * Drives phone validation. requestValidation asks the API for the user state, and
 * PhoneCheckConsumer maps the answer to an AuthStep. handleResult then routes to session or phone
 * auth, shows a confirmation bottom sheet, notifies auth listeners, or ends with an exit reason
 * through resultSink. The sheet-related entry points (onDeclined, onConfirmed, navigateToAuth,
 * onCancel) receive the metadata built for that sheet. Each subscription is passed to
 * ApiCall.addTo with the shared CompositeDisposable.
 */
package app.phonevalidation;

import android.content.Context;
import extensions.ApiCall;
import app.auth.AuthManager;
import app.auth.config.AuthConfigHolder;
import app.auth.flow.WebViewHolder;
import app.auth4.AuthExitReason;
import app.auth4.AuthParams;
import app.auth4.AuthRouterCallbacks;
import app.auth4.AuthStep;
import app.sdk.AuthBridge;
import app.sdk.DefaultAuthBridge;
import app.sdk.LogoutReason;
import app.superapp.SuperappServices;
import consumers.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import functions.Function1;
import kotlin.Unit;
import ui.dialog.Dialogs;
import io.reactivex.Observable;
import io.reactivex.Single;
import regex.StringUtils;
import ru.pelraro.mailnews.R;
import rxinternal.Functions;
import app.bottomsheet.BottomSheetBase;
import ui.modal.ModalController;
import verify.VerifyCallbacks;

public final class PhoneValidationPresenter implements ValidationPresenter {
    /**
     * Not set by the constructor. It must be assigned an ActivityValidationView before any call
     * with withView or fromAuthFlow true, or before a code-confirmation step, since those paths
     * cast it.
     */
    public AdsSlots view;
    public final Context appContext;
    public final com.vk.auth.main.a_2 authProvider;
    public final CompositeDisposable disposables;
    public final AuthRouterCallbacks router;
    /**
     * Receives the exit reason (API, LATER, LOGOUT, CANCEL or LOGGED_OUT in this class) when
     * validation ends without routing elsewhere.
     */
    public final Function1<AuthExitReason, Unit> resultSink;

    public PhoneValidationPresenter(AuthRouterCallbacks router, CompositeDisposable disposables, Function1<? super AuthExitReason, Unit> resultSink) {
        this.router = router;
        this.disposables = disposables;
        this.resultSink = (Function1<AuthExitReason, Unit>) resultSink;
        // Context and auth callbacks are read once from the global config holder at construction.
        this.appContext = AuthConfigHolder.getContext();
        this.authProvider = AuthConfigHolder.getAuthCallbacks();
    }

    @Override
    public void handleResult(AuthStep authStep, boolean withView) {
        // Phone step: starts validation at once with fromConfirmation false, reusing the step's
        // mask, sid and required flag.
        if (authStep instanceof AuthStep.PhoneAuthStep) {
            AuthStep.PhoneAuthStep phoneAuth = (AuthStep.PhoneAuthStep) authStep;
            startAuthValidation(phoneAuth.phoneMask, phoneAuth.sid, withView, false, authStep.required);
        } else if (authStep instanceof AuthStep.SidAuthStep) {
            // Session step: routes straight to session auth with false as the second flag;
            // navigateToAuth passes true there.
            this.router.onSessionRouter(new AuthParams.SidAuthParams(((AuthStep.SidAuthStep) authStep).sid, false, authStep.required, null));
        } else if (authStep instanceof AuthStep.PhoneCodeAuthStep) {
            AuthStep.PhoneCodeAuthStep phoneCodeAuth = (AuthStep.PhoneCodeAuthStep) authStep;
            int negativeButtonTextRes;
            // resend chooses the negative label ("later" when true, "log out" when false). The
            // same flag becomes the metadata's optional field, which onDeclined uses to choose
            // between LATER and logout.
            if (phoneCodeAuth.resend) {
                negativeButtonTextRes = R.string.vk_service_validation_confirmation_later;
            } else {
                negativeButtonTextRes = R.string.vk_service_validation_confirmation_logout;
            }
            AdsSlots adsSlots = this.view;
            String string = this.appContext.getString(negativeButtonTextRes);
            // Example: status 2 (resend false) gives a required sheet with the logout label,
            // tagged requiredConfirmation and made non-cancellable below. Status 3 gives an
            // optional sheet with the later label, tagged optionalConfirmation.
            ValidationDialogMetaInfo validationDialogMetaInfo = new ValidationDialogMetaInfo(phoneCodeAuth.resend, phoneCodeAuth.sid, phoneCodeAuth.phoneMask, authStep.required);
            ActivityValidationView activityValidationView = (ActivityValidationView) adsSlots;
            WebViewHolder webViewHolder = new WebViewHolder(sheet.SheetState.VERIFICATION_ASK_NUMBER, false);
            // A single VerifyCallbacks object, built from the holder, view and metadata, serves
            // the change-number, confirm and negative buttons.
            VerifyCallbacks verifyCallbacks = new VerifyCallbacks(webViewHolder, activityValidationView, validationDialogMetaInfo);
            String phoneMask = validationDialogMetaInfo.phoneMask;
            String maskedPhone;
            if (phoneMask != null) {
                // mask stars are shown as middle dots
                maskedPhone = StringUtils.replace(phoneMask, '*', '\u00b7', false, 4);
            } else {
                maskedPhone = null;
            }
            BottomSheetBase.ViewBuilder viewBuilder = new BottomSheetBase.ViewBuilder(activityValidationView.activity, webViewHolder);
            SuperappServices.applyTheme(viewBuilder);
            BottomSheetBase.Builder builder = (BottomSheetBase.ViewBuilder) ((BottomSheetBase.ViewBuilder) BottomSheetBase.Builder.setMessage$default(((BottomSheetBase.ViewBuilder) viewBuilder.withIcon(R.drawable.vk_icon_phone_outline_56, R.attr.vk_icon_secondary))
                    .setTitle(activityValidationView.activity.getString(R.string.vk_service_validation_confirmation_title, maskedPhone)), activityValidationView.verifyMessage, 0, 0, 6, null))
                    .setChangeNumberButton(R.string.vk_service_validation_confirmation_change_number, verifyCallbacks)
                    .setPositiveButton(R.string.vk_service_validation_confirmation_confirm, verifyCallbacks)
                    .setNegativeButton(string, verifyCallbacks);
            ModalController.Builder controllerBuilder = builder.controllerBuilder;
            // No close button, and a click on any button dismisses the sheet.
            controllerBuilder.showCloseButton = false;
            controllerBuilder.dismissOnButtonClick = true;
            // The cancel action leads to onCancel and an AuthExitReason.CANCEL.
            BottomSheetBase.Builder alert = builder.setOnCancelAction(new CancelValidationAction(activityValidationView, validationDialogMetaInfo));
            if (!validationDialogMetaInfo.optional) {
                alert = (BottomSheetBase.ViewBuilder) ((BottomSheetBase.ViewBuilder) alert).setRequired();
                ModalController.Builder requiredControllerBuilder = alert.controllerBuilder;
                requiredControllerBuilder.cancelable = false;
                requiredControllerBuilder.cancelableOnOutsideTouch = false;
            }
            BottomSheetBase.ViewBuilder dialogBuilder = (BottomSheetBase.ViewBuilder) alert;
            String tag = validationDialogMetaInfo.optional ? "optionalConfirmation" : "requiredConfirmation";
            // The view's callback shows the finished builder under a tag that tells optional
            // sheets from required ones.
            activityValidationView.modalDialogsShower.invoke(dialogBuilder, tag);
        } else if (authStep instanceof AuthStep.FlagAuthStep) {
            // Flag step: auth listeners are notified with ClosePhoneValidationAction, which
            // reports a Cancelled outcome; resultSink is not called here.
            AuthManager.INSTANCE.notifyListeners(ClosePhoneValidationAction.INSTANCE);
        } else {
            // Any other step, including the EmptyAuthStep produced for unknown statuses, ends with
            // an API exit.
            this.resultSink.invoke(AuthExitReason.API);
        }
    }

    /**
     * Declining an optional confirmation only defers with LATER. Declining a required one logs the
     * user out through the default auth bridge first, then reports LOGOUT.
     */
    @Override
    public void onDeclined(ValidationDialogMetaInfo meta) {
        if (meta.optional) {
            this.resultSink.invoke(AuthExitReason.LATER);
            return;
        }
        AuthBridge authBridge = SuperappServices.authBridge();
        ((DefaultAuthBridge) authBridge).logout(LogoutReason.PHONE_VALIDATION_DECLINED);
        this.resultSink.invoke(AuthExitReason.LOGOUT);
    }

    /**
     * Confirm path: validation restarts with a view and fromConfirmation true, so a later failure
     * shows an error but does not end the flow with API.
     */
    @Override
    public void onConfirmed(ValidationDialogMetaInfo meta) {
        startAuthValidation(meta.phoneMask, meta.sid, true, true, meta.isAuth);
    }

    /**
     * Change-number path: routes to session auth with true as the second flag, unlike the session
     * step in handleResult.
     */
    @Override
    public void navigateToAuth(ValidationDialogMetaInfo meta) {
        this.router.onSessionRouter(new AuthParams.SidAuthParams(meta.sid, true, meta.isAuth, null));
    }

    @Override
    public void onCancel(ValidationDialogMetaInfo metaInfo) {
        resultSink.invoke(AuthExitReason.CANCEL);
    }

    @Override
    public void requestValidation(boolean skip, Long codeId, boolean fromAuthFlow) {
        // A logged-out user gets no request and exits with LOGGED_OUT.
        if (((DefaultAuthBridge) SuperappServices.authBridge()).isLoggedIn()) {
            Single single = SuperappServices.getApi().httpTransport.fetchUserState(skip, codeId);
            if (fromAuthFlow) {
                AdsSlots adsSlots = view;
                ActivityValidationView activityValidationView = (ActivityValidationView) adsSlots;
                // Only in the auth flow is the request wrapped with a dialog from the view's
                // factory; PhoneCheckConsumer then also shows errors.
                single = Dialogs.withDialogCompletable(jr.q_2.a(single), activityValidationView.activity, 0L, activityValidationView.dialogFactory, 2);
            }
            // Both consumers share this presenter and flag; the argument order picks success or
            // error handling.
            Consumer onSuccess = new PhoneCheckConsumer(this, fromAuthFlow);
            Consumer onError = new PhoneCheckConsumer(fromAuthFlow, this);
            ApiCall.addTo(single.subscribe(onSuccess, onError), this.disposables);
            return;
        }
        this.resultSink.invoke(AuthExitReason.LOGGED_OUT);
    }

    public final void startAuthValidation(String phoneMask, String sid, boolean withView, boolean fromConfirmation, boolean isAuth) {
        // phoneMask is not part of the request; it only travels to the consumers, which pass it to
        // the router.
        Observable observable = com.vk.auth.main.a_2.a_3.validatePhone(this.authProvider, sid, null, false, false, isAuth, false, 32, null);
        if (withView) {
            AdsSlots adsSlots = this.view;
            ActivityValidationView activityValidationView = (ActivityValidationView) adsSlots;
            observable = Dialogs.withDialog(jr.j_2.a(observable), activityValidationView.activity, 0L, activityValidationView.dialogFactory, 2);
        }
        // Success routes to phone auth with the response. An error may route, show the error or
        // exit, depending on the error type, withView and fromConfirmation.
        Consumer submitResultConsumer = new SubmitResultConsumer(this, fromConfirmation, isAuth, phoneMask);
        Consumer validationErrorConsumer = new ValidationErrorConsumer(this, sid, fromConfirmation, isAuth, phoneMask, withView);
        // Completion is a no-op; only emitted items and errors drive the flow.
        ApiCall.addTo(observable.subscribe(submitResultConsumer, validationErrorConsumer, Functions.EMPTY_ACTION), this.disposables);
    }
}
