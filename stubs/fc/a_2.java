// Stand-in for libphonenumber's AsYouTypeFormatter under its obfuscated name (fc.a_2), a thin adapter onto the real
// one made for the region by the default PhoneNumberUtil: j(digit) = inputDigit, g() = clear.
package fc;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

public final class a_2 {

    private final AsYouTypeFormatter formatter;

    public a_2(String regionCode) {
        this.formatter = i_2.defaultUtil().getAsYouTypeFormatter(regionCode);
    }

    public String j(char nextChar) {
        return formatter.inputDigit(nextChar);
    }

    public void g() {
        formatter.clear();
    }
}
