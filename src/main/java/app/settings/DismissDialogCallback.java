/*
 * Stateless callback, shared through INSTANCE, that dismisses the AlertDialog it receives and
 * returns Unit; a null argument fails the parameter check, and a non-dialog argument fails the
 * cast.
 */
package app.settings;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DismissDialogCallback extends ss.m_2 implements rs.l_2 {
    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    public DismissDialogCallback() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        AlertDialog alertDialog2 = (AlertDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialog2, "it");
        alertDialog2.dismiss();
        return Unit.INSTANCE;
    }
}
