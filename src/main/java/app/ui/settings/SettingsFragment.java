package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import app.auth.flow.AuthView;
import app.auth.flow.BaseAuthPresenter;
import app.auth.flow.LandingFragment;

/**
 * The landing screen the account exchange opens when the wallet bridge is not active.
 */
public class SettingsFragment extends LandingFragment<SettingsFragment.Presenter> {

    @Override
    public Presenter createPresenter(Bundle bundle) {
        return new Presenter();
    }

    /** While a request runs the screen takes no input. */
    @Override
    public void setContentEnabled(boolean enabled) {
        View view = getView();
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** The landing screen's presenter: the base sign-in presenter, naming no particular screen. */
    public static final class Presenter extends BaseAuthPresenter<AuthView> {
        @Override
        public com.vk.auth.main.b_2.c_2 getScreen() {
            return com.vk.auth.main.b_2.c_2.UNKNOWN;
        }
    }
}
