/*
 * Handles a press on one of a dialog's action buttons. Indexes 0 to 2 hand the stored
 * DialogModel.Action to the callback's onAction, set actionButtonClicked and dismiss the dialog.
 * DismissListener modes 0 and 1 read a Ref.BooleanRef in the same role and skip callback.onDismiss
 * when it is true. So when both listeners share one ref, a button press is reported as an action
 * and not also as a plain dismissal.
 */
package ui.actions;

import android.content.DialogInterface;

import dialogs.DialogModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.sdk.DialogController;

public final class ActionClickListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick: the first constructor takes it from the caller, the second
     * fixes it at 3.
     */
    public final int index;

    public final DialogController.Callback callback;

    /**
     * Typed Object because it holds a DialogModel.Action for indexes 0 to 2 and a DialogModel.Data
     * for index 3; each branch casts it to match.
     */
    public final Object action;

    public final Ref.BooleanRef actionButtonClicked;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (index)
        {
            case 0:
            {
                DialogController.Callback callback = this.callback;
                DialogModel.Action action = (DialogModel.Action) this.action;
                Ref.BooleanRef actionButtonClicked = this.actionButtonClicked;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(actionButtonClicked, "$actionButtonClicked");
                // The flag is set before the dialog is dismissed, so a dismiss listener reading it
                // sees true. The which argument is not consulted, because the button is already
                // known from index.
                callback.onAction(action);
                actionButtonClicked.element = true;
                dialog.dismiss();
                return;
            }
            case 1:
            {
                DialogController.Callback callback = this.callback;
                DialogModel.Action action = (DialogModel.Action) this.action;
                final Ref.BooleanRef actionButtonClicked = this.actionButtonClicked;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(actionButtonClicked, "$actionButtonClicked");
                callback.onAction(action);
                actionButtonClicked.element = true;
                dialog.dismiss();
                return;
            }
            case 2:
            {
                DialogController.Callback callback = this.callback;
                DialogModel.Action action = (DialogModel.Action) this.action;
                final Ref.BooleanRef actionButtonClicked = this.actionButtonClicked;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(action, "$action");
                Intrinsics.checkNotNullParameter(actionButtonClicked, "$actionButtonClicked");
                callback.onAction(action);
                actionButtonClicked.element = true;
                dialog.dismiss();
                return;
            }
            default:
            {
                DialogModel.Data data = (DialogModel.Data) this.action;
                final Ref.BooleanRef actionButtonClicked = this.actionButtonClicked;
                DialogController.Callback callback = this.callback;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(actionButtonClicked, "$actionButtonClicked");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                throw null;
            }
        }
    }

    /**
     * index must be 0, 1 or 2 here, since any other value reaches the default branch, which casts
     * the Action to DialogModel.Data and fails with ClassCastException.
     */
    public ActionClickListener(DialogController.Callback callback, DialogModel.Action action, Ref.BooleanRef actionButtonClicked, int i) {
        this.index = i;

        this.callback = callback;
        this.action = action;
        this.actionButtonClicked = actionButtonClicked;
    }

    /**
     * Stores the Data in the action field and fixes index at 3, which selects the default branch;
     * note the parameter order differs from the other constructor.
     */
    public ActionClickListener(DialogModel.Data dataRef, Ref.BooleanRef actionButtonClicked, DialogController.Callback callbackRef) {
        this.index = 3;
        action = dataRef;
        this.actionButtonClicked = actionButtonClicked;
        this.callback = callbackRef;
    }
}
