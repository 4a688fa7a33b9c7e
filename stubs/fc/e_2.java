// Stand-in for libphonenumber's MetadataLoader under its obfuscated name (fc.e_2): a(name) = loadMetadata(name).
package fc;

import java.io.InputStream;

import com.google.i18n.phonenumbers.MetadataLoader;

public interface e_2 extends MetadataLoader {

    InputStream a(String metadataFileName);

    @Override
    default InputStream loadMetadata(String metadataFileName) {
        return a(metadataFileName);
    }
}
