// Stand-in for kotlin.text.Charsets (recovered name regex.DefaultCharsets; defaultCharset = UTF_8, Kotlin's default).
package regex;

import java.nio.charset.Charset;

public final class DefaultCharsets {

    public static final Charset defaultCharset = kotlin.text.Charsets.UTF_8;

    private DefaultCharsets() {
    }
}
