// Stand-in for okhttp3.MediaType (obfuscated name pt.x_2), kept only for e = the companion's type/subtype
// pattern that inlined callers read; everything else calls okhttp3.MediaType.
package pt;

import java.util.regex.Pattern;

public class x_2 {

    /** The type/subtype pattern of the companion; read by inlined callers. */
    public static final Pattern e = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
