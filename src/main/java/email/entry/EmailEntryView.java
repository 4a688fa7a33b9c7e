package email.entry;

import app.auth.flow.AuthView;

import jr.j_2;

import textevents.UserInfo;

/**
 * The mail-creation screen as its presenter drives it: the username field and its status, the
 * domain, the suggestions, the ads checkbox and the continue button.
 */
public interface EmailEntryView extends AuthView {

    void renderInputStatus(AdsSlots inputStatus);

    void refreshSuggests();

    j_2<Boolean> getAdsCheckedChanges();

    void setAdsVisible(boolean visible);

    void setAdsChecked(boolean checked);

    void hideKeyboard();

    void setDomain(String domain);

    j_2<UserInfo> getUsernameChanges();

    void setUsername(String username);

    void setContinueButtonEnabled(boolean enabled);
}
