package app.auth.login2;

import java.util.List;

import app.auth.flow.AuthView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The login screen as its presenter drives it: the saved users, the typed login and the
 * smart-lock offer.
 */
public interface LoginView extends AuthView {
    void setUsers(List<?> users);

    void refreshView();

    void showEmptyLoginError();

    void showNoCredentials();

    void setLogin(String login);

    /** Offers the saved credentials; onAgree fills them in, onCancel goes on without them. */
    void showSmartLockDialog(Function0<Unit> onAgree, Function0<Unit> onCancel);
}
