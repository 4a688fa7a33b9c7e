/*
 * Screen contract that LoginPasswordPresenter drives, adding the smart-lock prompt, saved-account
 * list, loading flag and login form to AuthView2.
 */
package app.auth.login3;

import app.auth.flow.AuthView2;
import kotlin.Unit;
import oauth.SavedAccount;
import rs.Function0;

import java.util.List;

public interface LoginPasswordView extends AuthView2
{
    void askSmartLockPermission(Function0<Unit> onAccept, Function0<Unit> onCancel);

    void setLoading2(boolean isLoading);

    void showNoCredentialsDialog();

    void showSavedAccounts(List<? extends SavedAccount> accounts);

    void showLoginForm();
}
