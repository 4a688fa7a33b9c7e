/*
 * No-argument callback installed as the confirmation sheet's cancel action. When run, it passes
 * the sheet's metadata to the view's presenter, whose onCancel in PhoneValidationPresenter reports
 * AuthExitReason.CANCEL.
 */
package app.phonevalidation;

import functions.Function0;
import lambdas.Lambda;
import kotlin.Unit;

public final class CancelValidationAction extends Lambda implements Function0 {
    public final ActivityValidationView validationView;

    public final ValidationDialogMetaInfo metaInfo;

    public CancelValidationAction(ActivityValidationView validationView, ValidationDialogMetaInfo metaInfo) {
        super(0);
        this.validationView = validationView;
        this.metaInfo = metaInfo;
    }

    @Override
    public final Object invoke() {
        this.validationView.presenter.onCancel(this.metaInfo);
        return Unit.INSTANCE;
    }
}
