/*
 * Runs the close step that AuthFragment's close handler passes to AsyncRunner. First the
 * fragment's current close listener receives the reply. Then any activity launch the handler left
 * in the shared ObjectRef is started.
 */
package auth.fragment;

import android.content.Context;
import android.content.Intent;

import app.ui4.ContextUtilsKt;
import functions.Function0;
import io.Reply;
import jvminternal.Lambda;
import jvminternal.ObjectRef;
import kotlin.Pair;
import kotlin.Unit;

public final class CloseAction
        extends Lambda
        implements Function0<Unit> {

    public final AuthFragment fragment;

    public final Reply event;

    public final ObjectRef<Pair<Context, Intent>> result;


    public CloseAction(AuthFragment fragmnt, Reply closeData, ObjectRef<Pair<Context, Intent>> result) {
        super(0);
        this.fragment = fragmnt;
        this.event = closeData;
        this.result = result;
    }

    @Override
    public final Unit invoke() {
        // The field is read at run time, so a listener set through setOnCloseListener after the
        // handler was built is the one called.
        fragment.onCloseListener.invoke(event);
        Pair<Context, Intent> fstNSnd = result.element;
        // Null when the reply was not an ok FlagReply, and then nothing is launched.
        if (fstNSnd != null) {
            ContextUtilsKt.startActivitySafely(fstNSnd.getFirst(), fstNSnd.getSecond());
        }
        return Unit.INSTANCE;
    }
}
