package app.ads;

import android.view.View;

import info.InfoDetails;
import info.InfoPresenter;
import info.LoginConfirmationFragment;

/**
 * The status button of the login confirmation screen: hands the status it shows back to the
 * fragment's current presenter.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final LoginConfirmationFragment fragment;
    public final InfoDetails details;

    public SuggestionClickListener(LoginConfirmationFragment fragment, InfoDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        ((InfoPresenter) fragment.getPresenter()).showItem(details);
    }
}
