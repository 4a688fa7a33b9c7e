package app.auth.login;

import app.auth.d0_2;
import app.auth.n_2;
import oauth.o_2;
import app.listeners.ResultListener;
import app.sdk.h_2;

/**
 * Forwards one session outcome to a ResultListener. Callbacks with empty bodies ignore the events
 * this relay does not use.
 */
public final class AuthSessionListener implements d0_2 {

    @Override
    public void a(o_2 service) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(String text) {
        d0_2.a_2.a(this, text);
    }

    @Override
    public void d() {
        // Unregisters before reporting, so later session events cannot report to the callback a
        // second time.
        bh.c_2.a.e(this);
        ResultListener.DefaultImpls.onError(this.callback, null, 1, null);
    }

    @Override
    public void e(yh.e_2 event) {
        d0_2.a_2.c(this, event);
    }

    @Override
    public void f(dh.g_2 event) {
        d0_2.a_2.b(this, event);
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public void k(h_2 logoutReason) {
    }

    @Override
    public void l() {
    }

    @Override
    public void m(wf.c_2 authResult) {
        // Success also unregisters first, so either d or m ends the listener, whichever comes
        // first.
        bh.c_2.a.e(this);
        this.callback.onSuccess(authResult);
    }

    @Override
    public void n(long value, n_2 data) {
        d0_2.a_2.e(this, value, data);
    }

    @Override
    public void o(yh.f_2 event) {
        d0_2.a_2.d(this, event);
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    public final ResultListener callback;

    public AuthSessionListener(ResultListener resultListener) {
        this.callback = resultListener;
    }
}
