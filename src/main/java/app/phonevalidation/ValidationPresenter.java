/*
 * Contract the validation view and sheet callbacks use to reach the presenter;
 * PhoneValidationPresenter implements it.
 */
package app.phonevalidation;

import app.auth4.AuthStep;

public interface ValidationPresenter {

    /**
     * PhoneValidationPresenter treats the second argument as whether to show UI through the view.
     */
    public abstract void handleResult(AuthStep authStep, boolean fromSms);

    public abstract void onDeclined(ValidationDialogMetaInfo meta);

    public abstract void onConfirmed(ValidationDialogMetaInfo meta);

    public abstract void navigateToAuth(ValidationDialogMetaInfo meta);

    public abstract void requestValidation(boolean skip, Long codeId, boolean fromAuthFlow);

    public abstract void onCancel(ValidationDialogMetaInfo metaInfo);
}
