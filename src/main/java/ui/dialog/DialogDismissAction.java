/*
 * An RxJava Action that dismisses the DialogHolder's dialog when run. Every actionType dismisses
 * the same way. Dialogs uses type 0 on the single chain and types 1 and 2 at two points of the
 * observable chain.
 */
package ui.dialog;

import app.font.Intrinsics;

import fragment.host.DialogHolder;

import io.reactivex.functions.Action;

public final class DialogDismissAction implements Action {
    public final int actionType;
    public final DialogHolder dialogHolder;

    public DialogDismissAction(DialogHolder dialogHolder2, int i) {
        this.actionType = i;
        this.dialogHolder = dialogHolder2;
    }

    @Override
    public final void run() {
        // actionType selects no different behaviour: each branch checks the holder for null and
        // calls dismiss.
        switch (this.actionType) {
            case 0:
                DialogHolder dialogHolder2 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder2, "$dialogHolder");
                dialogHolder2.dismiss();
                return;
            case 1:
                DialogHolder dialogHolder3 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder3, "$dialogHolder");
                dialogHolder3.dismiss();
                return;
            default:
                DialogHolder dialogHolder4 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder4, "$dialogHolder");
                dialogHolder4.dismiss();
                return;
        }
    }
}
