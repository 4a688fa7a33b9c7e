/*
 * An RxJava Consumer that dismisses the DialogHolder's dialog whatever item it receives. Dialogs
 * passes it to the single chain with types 0 and 1 and to the observable chain with type 2.
 */
package ui.dialog;

import app.font.Intrinsics;

import fragment.host.DialogHolder;

import io.reactivex.functions.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public final int actionType;
    public final DialogHolder dialogHolder;

    public DialogDismissConsumer(DialogHolder dialogHolder2, int i) {
        this.actionType = i;
        this.dialogHolder = dialogHolder2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionType) {
            case 0:
                DialogHolder dialogHolder2 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(dialogHolder2, "$dialogHolder");
                dialogHolder2.dismiss();
                return;
            case 1:
                DialogHolder dialogHolder3 = this.dialogHolder;
                // Types other than 0 cast the item to Throwable, so a non-Throwable item fails
                // with ClassCastException before dismiss. The Throwable itself is never used.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dialogHolder3, "$dialogHolder");
                dialogHolder3.dismiss();
                return;
            default:
                DialogHolder dialogHolder4 = this.dialogHolder;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dialogHolder4, "$dialogHolder");
                dialogHolder4.dismiss();
                return;
        }
    }
}
