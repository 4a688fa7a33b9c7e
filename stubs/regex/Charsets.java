// Stand-in for kotlin.text.Charsets (recovered name regex.Charsets; UTF8 and b = UTF_8).
package regex;

import java.nio.charset.Charset;

public final class Charsets {

    public static final Charset UTF8 = kotlin.text.Charsets.UTF_8;

    public static final Charset b = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
