// Stand-in for libphonenumber's PhoneNumberDesc under a recovered name (phone.RegionMetadata): pattern = its
// national number pattern.
package phone;

import com.google.i18n.phonenumbers.Phonemetadata;

public class RegionMetadata {

    public final String pattern;

    public RegionMetadata(Phonemetadata.PhoneNumberDesc desc) {
        this.pattern = desc.getNationalNumberPattern();
    }
}
