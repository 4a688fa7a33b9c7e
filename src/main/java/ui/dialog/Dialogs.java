/*
 * Wraps an observable or a single so that, when the Context resolves to an Activity, a
 * DialogHolder is shown through DelayedDialogShow. Its dialog is then dismissed by
 * DialogDismissAction and DialogDismissConsumer hooks on the chain. Without a usable Activity the
 * stream is returned unchanged.
 */
package ui.dialog;

import android.app.Activity;
import android.content.Context;

import app.ui4.ContextUtilsKt;

import app.font.Intrinsics;

import fragment.host.DialogHolder;

import jr.j_2;
import jr.q_2;

import rs.Function1;

public final class Dialogs {
    /**
     * i is a defaults mask: bit 2 replaces j with 300, and bit 4 replaces function1 with
     * ActivityDialogFactory.INSTANCE. For example, i = 6 ignores both passed values, while i = 0
     * keeps them.
     */
    public static j_2 withDialog(j_2 observable, Context context, long j, Function1 function1, int i) {
        if ((i & 2) != 0) {
            j = 300;
        }
        if ((i & 4) != 0) {
            function1 = ActivityDialogFactory.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(function1, "dialogProvider");
        // A null context, or one in which findActivity finds no Activity, skips every dialog hook.
        if (context != null) {
            Activity findActivity = ContextUtilsKt.findActivity(context);
            if (findActivity != null) {
                // One holder is shared by the show hook and every dismiss hook, so all of them act
                // on the same dialog.
                DialogHolder dialogHolder = new DialogHolder(new ActivityProviderThunk(function1, findActivity));
                observable = observable.m(new DelayedDialogShow(dialogHolder, j, 1)).l(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer(), new DialogDismissAction(dialogHolder, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION).l(io.reactivex.internal.functions.Functions.emptyConsumer(), new DialogDismissConsumer(dialogHolder, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).k(new DialogDismissAction(dialogHolder, 2));
            }
        }
        return observable;
    }

    public static q_2 withDialogCompletable(q_2 single, Context context, long j, Function1 function1, int i) {
        if ((i & 2) != 0) {
            j = 300;
        }
        if ((i & 4) != 0) {
            function1 = CompletableDialogFactory.INSTANCE;
        }
        // Unlike withDialog, this method checks its receiver for null.
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(function1, "dialogProvider");
        if (context != null) {
            Activity findActivity = ContextUtilsKt.findActivity(context);
            if (findActivity != null) {
                DialogHolder dialogHolder = new DialogHolder(new CompletableProviderThunk(function1, findActivity));
                single = single.g(new DelayedDialogShow(dialogHolder, j, 0)).h(new DialogDismissConsumer(dialogHolder, 0)).f(new DialogDismissConsumer(dialogHolder, 1)).e(new DialogDismissAction(dialogHolder, 0));
            }
        }
        return single;
    }
}
