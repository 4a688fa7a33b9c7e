package app.auth.callbacks;

import app.auth.flow.AuthView;
import app.countries2.Country;

import java.util.List;

/**
 * The phone entry screen as its presenter (PhoneCountryPresenter) and the country callbacks see
 * it: the country list and chooser, the phone field and the submit button.
 */
public interface PhoneCountryView extends AuthView {
    void setCountries(List<Country> countries);

    void setChooseCountryEnable(boolean enabled);

    void setCountry(Country country);

    void setPhone(String phone);

    void setSubmitDisabled(boolean disabled);

    void focusInput();

    void closeScreen();
}
