/*
 * Defers dialog creation for Dialogs.withDialogCompletable: invoke calls the stored provider on
 * the captured Activity, running it again on every call, and returns what it yields.
 */
package ui.dialog;

import android.app.Activity;

import fragment.host.Dialog;

import rs.Function0;
import rs.Function1;

import ss.Lambda;

public final class CompletableProviderThunk extends Lambda implements Function0<Dialog> {
    public final Function1<Activity, Dialog> provider;
    public final Activity activity;

    public CompletableProviderThunk(Function1<? super Activity, ? extends Dialog> function1, Activity activity2) {
        super(0);
        this.provider = (Function1<Activity, Dialog>) function1;
        this.activity = activity2;
    }

    @Override
    public final Dialog invoke() {
        return this.provider.invoke(this.activity);
    }
}
