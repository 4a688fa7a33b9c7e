/*
 * Passes the result carried by a data reply to one auth listener. AuthFragment hands an instance
 * to AuthManager.notifyListeners when a page closes with data.
 */
package auth.fragment;

import functions.Function1;
import app.font.Intrinsics;
import io.Reply;
import jvminternal.Lambda;
import kotlin.Unit;
import app.auth.AuthListener;

public final class AuthEventHandler
        extends Lambda
        implements Function1<AuthListener, Unit> {

    public final Reply event;

    public AuthEventHandler(Reply event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Unit invoke(AuthListener it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast throws ClassCastException for any other reply type; AuthFragment builds this
        // only after an instanceof DataReply check.
        it.onAuthResult(((Reply.DataReply) event).result);
        return Unit.INSTANCE;
    }
}
