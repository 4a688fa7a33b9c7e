/*
 * Adapts a stored action to the dialog dismiss callback. Kind 0 routes through AuthBaseFragment
 * and any other kind invokes the action directly. Both paths run the action only when it is not
 * null, so a dismiss without an action does nothing.
 */
package app.auth.flow;

import android.content.DialogInterface;

// Shared dismiss listener; the kind selects which wrapped action runs.
public final class ActionDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final rs.a_2 action;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AuthBaseFragment.invokeDismissAction(this.action, dialogInterface);
                return;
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

    public ActionDismissListener(rs.a_2 onDismissAction, int kind) {
        this.kind = kind;
        this.action = onDismissAction;
    }
}
