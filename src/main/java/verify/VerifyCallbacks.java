package verify;

import android.content.DialogInterface;

import app.auth.flow.WebViewHolder;
import app.phonevalidation.ActivityValidationView;
import app.phonevalidation.ValidationDialogMetaInfo;

/**
 * The buttons of the phone-validation confirmation sheet, one listener for all three: confirm
 * (BUTTON_POSITIVE), the negative one (later or logout, BUTTON_NEGATIVE) and change number
 * (BUTTON_NEUTRAL); each tells the view's presenter, with the sheet's meta info.
 */
public final class VerifyCallbacks implements DialogInterface.OnClickListener {
    /** The sheet's analytics screen holder. */
    public final WebViewHolder screenHolder;
    public final ActivityValidationView view;
    public final ValidationDialogMetaInfo metaInfo;

    public VerifyCallbacks(WebViewHolder screenHolder, ActivityValidationView view, ValidationDialogMetaInfo metaInfo) {
        this.screenHolder = screenHolder;
        this.view = view;
        this.metaInfo = metaInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                view.presenter.onConfirmed(metaInfo);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                view.presenter.onDeclined(metaInfo);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                view.presenter.navigateToAuth(metaInfo);
                break;
            default:
                break;
        }
    }
}
