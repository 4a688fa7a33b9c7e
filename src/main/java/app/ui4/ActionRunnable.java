/*
 * Wraps an a_2 action as a Runnable so it can be posted to a view or handler; each run invokes the
 * action once, choosing a branch by effectiveOpcode. Opcodes 3 and 4 do nothing when the action is
 * null, while the others need a non-null action. DelayedLayoutListener posts it with opcode 0.
 */
package app.ui4;

import app.actions.Actions;
import app.dialogs.DialogDefaults;
import ui.snackbar.ViewSlideAnimator;
import kotlin.jvm.internal.Intrinsics;
import rs.a_2;

public final class ActionRunnable implements Runnable {
    public final int effectiveOpcode;
    public final a_2 action;

    /**
     * Every branch stores the same action, so only run depends on the opcode.
     */
    public ActionRunnable(a_2 function0, int i) {
        this.effectiveOpcode = i;
        if (i == 1) {
            this.action = function0;
        } else if (i == 2) {
            this.action = function0;
        } else if (i == 3) {
            this.action = function0;
        } else if (i == 4) {
            this.action = function0;
        } else if (i == 5) {
            this.action = function0;
        } else if (i != 6) {
            this.action = function0;
        } else {
            this.action = function0;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.effectiveOpcode) {
            case 0:
                a_2 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                Object invoke = function0.invoke();
                return;
            case 1:
                a_2 function02 = this.action;
                androidx.interpolator.view.animation.LinearOutSlowInInterpolator defaults = ViewSlideAnimator.showInterpolator;
                Intrinsics.checkNotNullParameter(function02, "$tmp0");
                Object invoke2 = function02.invoke();
                return;
            case 2:
                // No null check on this branch: a null action throws NullPointerException when
                // invoked.
                this.action.invoke();
                return;
            case 3:
                a_2 function03 = this.action;
                int style = DialogDefaults.STYLE;
                // A null action is allowed here and makes run a no-op; the same holds for opcode
                // 4.
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            case 4:
                a_2 function04 = this.action;
                int style2 = DialogDefaults.STYLE;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
            case 5:
                a_2 function05 = this.action;
                Actions actions = Actions.INSTANCE;
                Intrinsics.checkNotNullParameter(function05, "$tmp0");
                Object invoke3 = function05.invoke();
                return;
            case 6:
                a_2 function06 = this.action;
                Actions actions2 = Actions.INSTANCE;
                Intrinsics.checkNotNullParameter(function06, "$tmp0");
                Object invoke4 = function06.invoke();
                return;
            // Any opcode with no case of its own, such as 7 or -1, lands here and needs a non-null
            // action.
            default:
                a_2 function07 = this.action;
                Actions actions3 = Actions.INSTANCE;
                Intrinsics.checkNotNullParameter(function07, "$tmp0");
                Object invoke5 = function07.invoke();
                return;
        }
    }
}
