// Stand-in for kotlin.text.Charsets (obfuscated name zs.a_2; b = UTF_8).
package zs;

import java.nio.charset.Charset;

public final class a_2 {

    public static final Charset b = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
