/*
 * Setters the fast login screen exposes for its login, phone, country chooser, continue button and
 * alternative auth text.
 */
package fastlogin;

public interface FastLoginContract {
    void setAlternativeAuthButtonText(String str);

    void setChooseCountryEnable(boolean z);

    void setContinueButtonEnabled(boolean z);

    void setLogin(String str);

    void setPhoneWithoutCode(String str);
}
