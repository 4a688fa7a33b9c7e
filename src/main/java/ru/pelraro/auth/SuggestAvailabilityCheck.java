package ru.pelraro.auth;

/**
 * Whether the login suggest can be shown: there is a suggest fragment and it has settings that
 * allow at least one source (Smart Lock or the account manager).
 */
public class SuggestAvailabilityCheck {

    private final LoginSuggestFragment fragment;
    private final LoginSuggestFragment.LoginSuggestSettings settings;

    public SuggestAvailabilityCheck(LoginSuggestFragment fragment, LoginSuggestFragment.LoginSuggestSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    public boolean isAvailable() {
        return fragment != null && settings != null
                && (settings.isSmartLockEnabled() || settings.isAccountManagerEnabled());
    }
}
