package handlers;

import auth4.AuthCredentials;

import fastlogin.FastLoginPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The saved credentials (smart lock) a login screen asked for. Kind 1: the fast-login screen keeps
 * the offered login and password (the login then stops the phone hint and keyboard from showing).
 */
public final class CredentialsResultHandler implements Function1<AuthCredentials, Unit> {
    public final Object owner;
    public final int kind;

    public CredentialsResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AuthCredentials credentials) {
        FastLoginPresenter presenter = (FastLoginPresenter) this.owner;
        presenter.userLogin = credentials.username;
        presenter.password = credentials.password;
        return Unit.INSTANCE;
    }
}
