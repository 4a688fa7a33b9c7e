/*
 * Adapts a stored action to the dialog cancel callback. onCancel switches on the kind fixed at
 * construction, and each branch ends by invoking the same stored action; the branches differ only
 * in how they treat a null action. Kind 0, and any value other than 1 or 2, skips a null action,
 * while kinds 1 and 2 throw on a null action before invoking it.
 */
package app.auth.flow;

import android.content.DialogInterface;

import app.auth.login3.ConfirmationDialog;
import kotlin.jvm.internal.Intrinsics;

// Shared cancel listener; the kind selects which wrapped action runs.
public final class ActionCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Set once by the constructor; AuthBaseFragment.showDialog passes 0.
     */
    public final int kind;
    public final rs.a_2 action;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Goes through AuthBaseFragment, which ignores the dialog and runs the action only
                // when it is not null.
                AuthBaseFragment.invokeCancelAction(this.action, dialogInterface);
                return;
            case 1:
                {
                    rs.a_2 onDenyOrCancelAction = this.action;
                    ConfirmationDialog.Companion companion = ConfirmationDialog.Companion;
                    Intrinsics.checkNotNullParameter(onDenyOrCancelAction, "$onDenyOrCancelAction");
                    onDenyOrCancelAction.invoke();
                    return;
                }
            case 2:
                {
                    rs.a_2 onDenyOrCancelAction = this.action;
                    Intrinsics.checkNotNullParameter(onDenyOrCancelAction, "$onDenyOrCancelAction");
                    onDenyOrCancelAction.invoke();
                    return;
                }
            default:
                {
                    rs.a_2 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
        }
    }

    /**
     * Every kind stores the same action, so the kind changes behaviour only inside onCancel.
     */
    public ActionCancelListener(rs.a_2 onCancelAction, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.action = onCancelAction;
                return;
            }
            this.action = onCancelAction;
            return;
        }
        this.action = onCancelAction;
    }
}
