/*
 * Presenter for the existing-profile screen. It copies the phone number, passwordless flag,
 * profile and saved-login flag out of the screen data once at construction. On attach it takes any
 * prefilled login, asks the view to show the dialog, and refreshes the next button and progress
 * indicator. setLogin repeats that refresh whenever the login changes. Progress is shown only for
 * a passwordless account whose login is still empty.
 */
package app.auth.existing;

import app.auth.flow.FlowScreen;
import screens.ExistingProfileScreenData;
import auth4.ProfileInfo;
import ru.pelraro.mailnews.R;

public class ExistingProfilePresenter extends FlowScreen<ExistingProfileView> {
    public final boolean isSavedLogin;
    public final String phoneNumber;
    public final boolean passwordless;
    public final ProfileInfo profile;
    /**
     * Starts as an empty string rather than null, so the login.length() checks never see null.
     */
    public String login = "";

    public final ExistingProfileScreenData params;

    public ExistingProfilePresenter(ExistingProfileScreenData params) {
        this.params = params;
        this.phoneNumber = params.phoneNumber;
        this.passwordless = params.passwordless;
        this.profile = params.profile;
        this.isSavedLogin = params.savedLogin;
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getAuthScreen() {
        return com.vk.auth.main.b_2.c_2.EXISTING_PROFILE;
    }

    @Override
    public void refreshState() {
        // Without an attached view the error is dropped silently.
        ExistingProfileView existingProfileView = (ExistingProfileView) getView();
        if (existingProfileView != null) {
            existingProfileView.showLoginError(getString(R.string.vk_auth_incorrect_login_message));
        }
    }

    @Override
    public void attachView(ExistingProfileView view) {
        super.attachView(view);
        // A null prefilled login keeps the current value, which is "" on first attach.
        String str = getParams().login;
        if (str != null) {
            setLogin(str);
        }
        ExistingProfileView existingProfileView = (ExistingProfileView) getView();
        if (existingProfileView != null) {
            // The dialog gets the login after any prefill has been applied, because setLogin ran
            // just above.
            existingProfileView.showDialog(this.phoneNumber, this.login);
        }
        ExistingProfileView existingProfileView2 = (ExistingProfileView) getView();
        if (existingProfileView2 != null) {
            existingProfileView2.updateNextButton();
        }
        ExistingProfileView existingProfileView3 = (ExistingProfileView) getView();
        if (existingProfileView3 != null) {
            // Example: with passwordless true and login "", this passes true and progress shows.
            // With login "abc", it passes false.
            existingProfileView3.showProgress(this.passwordless && this.login.length() == 0);
        }
    }

    /**
     * Each change of login immediately re-evaluates the next button and the passwordless progress
     * rule, using the same condition as attachView.
     */
    public final void setLogin(String value) {
        this.login = value;
        ExistingProfileView existingProfileView = (ExistingProfileView) getView();
        if (existingProfileView != null) {
            existingProfileView.updateNextButton();
        }
        ExistingProfileView existingProfileView2 = (ExistingProfileView) getView();
        if (existingProfileView2 != null) {
            existingProfileView2.showProgress(this.passwordless && this.login.length() == 0);
        }
    }

    public final ExistingProfileScreenData getParams() {
        return params;
    }
}
