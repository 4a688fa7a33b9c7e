// Stand-in for libphonenumber's PhoneNumberUtil under its obfuscated name (fc.i_2), a thin adapter onto the real one:
// b(loader) = createInstance(loader), v(text) = normalizeDigitsOnly, w = the default instance the app installs
// (formatters made by fc.a_2 come from it), h = the library's logger.
package fc;

import java.util.logging.Logger;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class i_2 {

    public static final Logger h = Logger.getLogger(PhoneNumberUtil.class.getName());

    public static i_2 w;

    public final PhoneNumberUtil util;

    private i_2(PhoneNumberUtil util) {
        this.util = util;
    }

    public static i_2 b(e_2 loader) {
        return new i_2(PhoneNumberUtil.createInstance(loader));
    }

    public static String v(String text) {
        return PhoneNumberUtil.normalizeDigitsOnly(text);
    }

    static synchronized PhoneNumberUtil defaultUtil() {
        return w != null ? w.util : PhoneNumberUtil.getInstance();
    }
}
