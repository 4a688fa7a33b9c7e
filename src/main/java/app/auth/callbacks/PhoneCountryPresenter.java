package app.auth.callbacks;

import android.content.Context;

import app.auth.AuthRouterListener;
import app.auth.flow.ApiText;
import app.countries2.Country;

import auth4.AuthResponse;

/**
 * Presenter of the phone entry screen: keeps the chosen country and the typed phone, enables
 * submit once the phone is long enough, and routes the phone-check errors (TaggedCallback).
 */
public class PhoneCountryPresenter extends ApiText<PhoneCountryView> {

    /** The phone length rules of the chosen country. */
    public interface PhoneRules {
        int minLength();
    }

    /** Shortest phone number (digits after the country code) accepted for submit. */
    public static final int MIN_PHONE_LENGTH = 4;

    /**
     * What the phone is entered for (the screen's "state" argument): a sign-up (with its auth
     * state), a validation of a phone with its country, or a phone sign-in (with its flag).
     */
    public StateItem state;
    public Country country = Country.DEFAULT;

    public PhoneCountryPresenter(StateItem state) {
        this.state = state;
    }
    public String currentPhone = "";
    /** Set when the screen was opened to replace a number the server called blocked. */
    public boolean useNotBlockedNumber;
    /** Opens the screen that explains a phone error. */
    public ErrorRoute errorRoute;

    /** The sign-in router the checked phone goes on to (validation, sign-up); set by the screen. */
    public AuthRouterListener authListener;
    /** Takes a checked phone that is being validated with its country; set by the screen. */
    public CountryHandler countryHandler;

    /** Goes on with a phone validated for the chosen country (the validation state). */
    public interface CountryHandler {
        void handleOtherCountry(Country country, String phone, AuthResponse response);
    }

    public AuthRouterListener getAuthListener() {
        return authListener;
    }

    public CountryHandler getCountryHandler() {
        return countryHandler;
    }

    /** Where the error screen for an unusable phone opens. */
    public interface ErrorRoute {
        void open(String phone, String login, boolean useNotBlockedNumber, String errorText);
    }

    public final Context getAppContext() {
        return getContext();
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getAuthScreen() {
        return com.vk.auth.main.b_2.c_2.PHONE;
    }

    public PhoneRules phoneRules() {
        return () -> MIN_PHONE_LENGTH;
    }

    public void setCountry(Country country) {
        this.country = country;
        PhoneCountryView view = getView();
        if (view != null) {
            view.setCountry(country);
        }
    }

    /** A country picked from the list. */
    public void onCountrySelected(Country country) {
        setCountry(country);
    }

    /** The typed phone matched a country's prefix: the country and the phone without it are applied. */
    public void applyCountry(Country country, String phone) {
        setCountry(country);
        currentPhone = phone;
        PhoneCountryView view = getView();
        if (view != null) {
            view.setSubmitDisabled(phone.length() < phoneRules().minLength());
        }
    }

    public void routeToError(String phone, String login, boolean useNotBlockedNumber, String errorText) {
        if (errorRoute != null) {
            errorRoute.open(phone, login, useNotBlockedNumber, errorText);
        }
    }
}
