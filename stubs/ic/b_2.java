// Stand-in for libphonenumber's MetadataParser under its obfuscated name (ic.b_2): b(stream) = parse, on the
// real parser (lenient or strict), each region's metadata wrapped as fc.k_2.
package ic;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.i18n.phonenumbers.Phonemetadata;
import com.google.i18n.phonenumbers.metadata.init.MetadataParser;

public final class b_2 {

    public final MetadataParser real;

    public b_2(boolean strict) {
        this.real = strict ? MetadataParser.newStrictParser() : MetadataParser.newLenientParser();
    }

    public Collection<fc.k_2> b(InputStream stream) {
        List<fc.k_2> list = new ArrayList<>();
        for (Phonemetadata.PhoneMetadata metadata : real.parse(stream)) {
            list.add(new fc.k_2(metadata));
        }
        return list;
    }
}
