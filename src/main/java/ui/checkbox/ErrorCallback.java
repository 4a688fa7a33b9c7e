/*
 * An RxJava error consumer that hands each Throwable to a ClassifiedsView's showError. Kind 0
 * first logs it through ErrorLogger; any other kind only shows it.
 */
package ui.checkbox;

import classifieds.ClassifiedsView;

import app.log.ErrorLogger;

import app.font.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ErrorCallback implements Consumer {
    public final int kind;
    public final ClassifiedsView callback;

    public ErrorCallback(ClassifiedsView classifiedsView, int i) {
        this.kind = i;
        this.callback = classifiedsView;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ClassifiedsView classifiedsView = this.callback;
                // The emitted item must be a Throwable; anything else fails this cast with
                // ClassCastException.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(classifiedsView, "$callback");
                // Logging comes before showError, so the error is recorded even if showError
                // throws.
                ErrorLogger.INSTANCE.log(th);
                Intrinsics.checkNotNullExpressionValue(th, "error");
                classifiedsView.showError(th);
                return;
            default:
                ClassifiedsView classifiedsView2 = this.callback;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(classifiedsView2, "$callback");
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                classifiedsView2.showError(th2);
                return;
        }
    }
}
