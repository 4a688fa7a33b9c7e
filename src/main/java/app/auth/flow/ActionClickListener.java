/*
 * Adapts a stored action to a dialog button click. The kind fixed at construction picks a branch
 * in onClick, and each branch ends by invoking that one action, ignoring the dialog and
 * which-button arguments. The branches differ in null handling: kinds 0, 1, 6 and 7 do nothing for
 * a null action, while kinds 2 to 5, 8 and every other value throw on null before invoking.
 * AuthBaseFragment.showDialog builds kind 0 for the positive button and kind 1 for the negative
 * one.
 */
package app.auth.flow;

import android.content.DialogInterface;

import java.util.Map;

import app.core2.PermissionMessages;

import app.auth.login3.ConfirmationDialog;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; the kind selects which wrapped action runs.
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Never changes after construction; kind 9 and every value outside 0 to 8 take the default
     * branch.
     */
    public final int kind;
    public final rs.a_2 action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Delegates to AuthBaseFragment, whose helper runs the action only when it is not
                // null; kind 1 below does the same through a separate helper.
                AuthBaseFragment.invokeClickAction(this.action, dialogInterface, i);
                return;
            case 1:
                AuthBaseFragment.invokeNegativeClickAction(this.action, dialogInterface, i);
                return;
            case 2:
                {
                    rs.a_2 onConfirmAction = this.action;
                    ConfirmationDialog.Companion companion = ConfirmationDialog.Companion;
                    // Throws if the action is null, so callers that choose kinds 2 to 5, 8 or the
                    // default must pass a real action, such as NoOpAction.INSTANCE when nothing
                    // should happen.
                    Intrinsics.checkNotNullParameter(onConfirmAction, "$onConfirmAction");
                    onConfirmAction.invoke();
                    return;
                }
            case 3:
                {
                    rs.a_2 onDenyOrCancelAction = this.action;
                    ConfirmationDialog.Companion companion = ConfirmationDialog.Companion;
                    Intrinsics.checkNotNullParameter(onDenyOrCancelAction, "$onDenyOrCancelAction");
                    onDenyOrCancelAction.invoke();
                    return;
                }
            case 4:
                {
                    rs.a_2 onConfirmAction = this.action;
                    Intrinsics.checkNotNullParameter(onConfirmAction, "$onConfirmAction");
                    onConfirmAction.invoke();
                    return;
                }
            case 5:
                {
                    rs.a_2 onDenyOrCancelAction = this.action;
                    Intrinsics.checkNotNullParameter(onDenyOrCancelAction, "$onDenyOrCancelAction");
                    onDenyOrCancelAction.invoke();
                    return;
                }
            case 6:
                {
                    rs.a_2 action = this.action;
                    // Kinds 6 and 7 accept a missing action, and a click without one does nothing
                    // here.
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 7:
                {
                    rs.a_2 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 8:
                {
                    rs.a_2 onPositiveClick = this.action;
                    Map<String, Integer> messages = PermissionMessages.messagesByPermission;
                    Intrinsics.checkNotNullParameter(onPositiveClick, "$onPositiveClick");
                    onPositiveClick.invoke();
                    return;
                }
            default:
                {
                    rs.a_2 onNegativeClick = this.action;
                    Map<String, Integer> messages = PermissionMessages.messagesByPermission;
                    // Also reached for kind 9 and any unlisted value, and it likewise throws on a
                    // null action.
                    Intrinsics.checkNotNullParameter(onNegativeClick, "$onNegativeClick");
                    onNegativeClick.invoke();
                    return;
                }
        }
    }

    /**
     * Every case stores the argument unchanged, so the switch never affects the field and the kind
     * matters only in onClick.
     */
    public ActionClickListener(rs.a_2 onClickAction, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.action = onClickAction;
                return;
            case 2:
                this.action = onClickAction;
                return;
            case 3:
                this.action = onClickAction;
                return;
            case 4:
                this.action = onClickAction;
                return;
            case 5:
                this.action = onClickAction;
                return;
            case 6:
                this.action = onClickAction;
                return;
            case 7:
                this.action = onClickAction;
                return;
            case 8:
                this.action = onClickAction;
                return;
            case 9:
                this.action = onClickAction;
                return;
            default:
                this.action = onClickAction;
                return;
        }
    }
}
