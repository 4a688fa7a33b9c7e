/*
 * Screen callbacks the existing-profile presenter drives on top of the base auth view.
 */
package app.auth.existing;

import app.auth.flow.AuthView2;

public interface ExistingProfileView extends AuthView2 {
    void showLoginError(String err);

    void updateNextButton();
}
