/*
 * Dialog listener whose dismiss and button callbacks do nothing, used for alerts that need no
 * response, such as error alerts.
 */
package app.phonevalidation;

import app.model3.AlertModel;
import app.sdk.DialogController;

public final class EmptyDialogListener implements DialogController.DialogListener {
    public EmptyDialogListener() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onButtonClick(AlertModel.ButtonModel buttonModel) {
    }
}
