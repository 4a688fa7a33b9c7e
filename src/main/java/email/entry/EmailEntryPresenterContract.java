package email.entry;

import app.auth.flow.AuthPresenter;

/**
 * What the mail-creation screen's fragment, its suggestions list and its username field ask of
 * the presenter.
 */
public interface EmailEntryPresenterContract extends AuthPresenter<EmailEntryView> {

    void onContinueClick();

    void onUsernameFocusChanged(boolean focused);

    int getSuggestsCount();

    String getSuggest(int position);

    void onSuggestClick(int position);
}
