// Stand-in for libphonenumber's PhoneMetadata under its obfuscated name (fc.k_2): wraps the real metadata of
// one region (real).
package fc;

import com.google.i18n.phonenumbers.Phonemetadata;

public final class k_2 {

    public final Phonemetadata.PhoneMetadata real;

    public k_2(Phonemetadata.PhoneMetadata real) {
        this.real = real;
    }
}
