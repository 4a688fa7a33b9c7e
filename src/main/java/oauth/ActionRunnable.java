/*
 * Adapts a stored Action0 to the Action2 interface: run() null-checks the action and then invokes
 * it exactly once, whatever kind was given.
 */
package oauth;

import app.font.Intrinsics;

import currency.drawable.Action2;

public final class ActionRunnable implements Action2 {
    public final int kind;
    public final functions.Action0 action;

    @Override
    public final void run() {
        // Every branch invokes the same stored action; kinds 0 to 3 and any other value differ
        // only in the parameter name the null check reports if the action is null.
        switch (this.kind) {
            case 0:
                functions.Action0 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            case 1:
                functions.Action0 action2 = this.action;
                Intrinsics.checkNotNullParameter(action2, "$tmp0");
                action2.invoke();
                break;
            case 2:
                functions.Action0 action3 = this.action;
                Intrinsics.checkNotNullParameter(action3, "$tmp0");
                action3.invoke();
                break;
            case 3:
                functions.Action0 action4 = this.action;
                Intrinsics.checkNotNullParameter(action4, "$tmp0");
                action4.invoke();
                break;
            default:
                functions.Action0 action5 = this.action;
                Intrinsics.checkNotNullParameter(action5, "$onCancel");
                action5.invoke();
                break;
        }
    }

    /**
     * Argument order is action, then kind; a null action is not rejected here but only when run()
     * is called.
     */
    public ActionRunnable(functions.Action0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
