package fastlogin;

import app.auth.EventCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument function that tells the sign-in listener it receives (an EventCallback) to dismiss its dialog. It keeps no state, so the
 * shared INSTANCE is enough.
 */
public final class DialogCloser extends ss.m_2 implements rs.l_2 {
    public static final DialogCloser INSTANCE = new DialogCloser();

    public DialogCloser() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        EventCallback dialog = (EventCallback) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
