/*
 * A consumer of a stream's Disposable that shows a DialogHolder's dialog and queues its later
 * dismissal; Dialogs attaches one to each wrapped stream. On accept it posts a DialogShowCallback
 * through AppSchedulers.runOnMain, then schedules a DialogDismissRunnable with delayMs. Both
 * actionType branches run the same steps, so Dialogs passing 0 for the single and 1 for the
 * observable changes nothing.
 */
package ui.dialog;

import core.AppSchedulers;
import app.log.ErrorLogger;

import app.font.Intrinsics;

import fragment.host.DialogDismissRunnable;
import fragment.host.DialogHolder;
import fragment.host.DialogShowCallback;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class DelayedDialogShow implements Consumer {
    public final int actionType;
    public final DialogHolder dialogHolder;
    public final long delayMs;

    public DelayedDialogShow(DialogHolder dialogHolder2, long j, int i) {
        this.actionType = i;
        this.dialogHolder = dialogHolder2;
        this.delayMs = j;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionType) {
            case 0:
                DialogHolder dialogHolder2 = this.dialogHolder;
                long j = this.delayMs;
                // obj must be a Disposable. It is passed to DialogShowCallback together with the holder.
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(dialogHolder2, "$dialogHolder");
                Intrinsics.checkNotNullExpressionValue(disposable, "it");
                AppSchedulers.runOnMain(dialogHolder2.provider, new DialogShowCallback(dialogHolder2, disposable));
                try {
                    // Scheduling failures are caught and logged, not rethrown, so accept still
                    // returns normally. The dialog is then shown but no delayed
                    // DialogDismissRunnable is queued, and dismissal is left to the
                    // DialogDismissAction and DialogDismissConsumer hooks that Dialogs attaches.
                    AppSchedulers.SCHEDULER.schedule(new DialogDismissRunnable(dialogHolder2), j, dialogHolder2.provider);
                    return;
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.log(e);
                    return;
                }
            // Same steps as case 0; Dialogs.withDialog uses this branch with actionType 1.
            default:
                DialogHolder dialogHolder3 = this.dialogHolder;
                long j2 = this.delayMs;
                Disposable disposable2 = (Disposable) obj;
                Intrinsics.checkNotNullParameter(dialogHolder3, "$dialogHolder");
                Intrinsics.checkNotNullExpressionValue(disposable2, "it");
                AppSchedulers.runOnMain(dialogHolder3.provider, new DialogShowCallback(dialogHolder3, disposable2));
                try {
                    AppSchedulers.SCHEDULER.schedule(new DialogDismissRunnable(dialogHolder3), j2, dialogHolder3.provider);
                    return;
                } catch (Exception e2) {
                    ErrorLogger.INSTANCE.log(e2);
                    return;
                }
        }
    }
}
