package fastlogin;

import app.auth.AuthDialog;

/**
 * One-argument function that dismisses the AuthDialog it receives. It keeps no state, so the
 * shared INSTANCE is enough.
 */
public final class DialogCloser extends ss.m_2 implements rs.l_2 {
    public static final DialogCloser INSTANCE = new DialogCloser();

    public DialogCloser() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        AuthDialog dialog = (AuthDialog) obj;
        dr.e_2.g(dialog, "it");
        dialog.dismiss();
        return hs.x_2.a;
    }
}
