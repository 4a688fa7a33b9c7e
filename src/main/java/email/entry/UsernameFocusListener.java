package email.entry;

import android.view.View;

/** Tells the presenter when the username field gains or loses focus. */
public final class UsernameFocusListener implements View.OnFocusChangeListener {
    public final EmailEntryFragment fragment;

    public UsernameFocusListener(EmailEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ((EmailEntryPresenterContract) fragment.getPresenter()).onUsernameFocusChanged(hasFocus);
    }
}
