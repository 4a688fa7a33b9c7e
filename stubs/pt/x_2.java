// Stand-in for okhttp3.MediaType (obfuscated name pt.x_2; the real class is final, so this delegates):
// x_2.a_2.a(s) = get (throws on a malformed type), x_2.a_2.b(s) = parse (null then), a(cs) = charset(default).
package pt;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.MediaType;

public class x_2 {

    /** The type/subtype pattern of the companion; read by inlined callers. */
    public static final Pattern e = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public static final a_2 g = new a_2();

    public final MediaType real;

    public x_2(MediaType real) {
        this.real = real;
    }

    public Charset a(Charset defaultValue) {
        return real.charset(defaultValue);
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_2 {

        public static x_2 a(String type) {
            return new x_2(MediaType.get(type));
        }

        public static x_2 b(String type) {
            MediaType parsed = MediaType.parse(type);
            return parsed == null ? null : new x_2(parsed);
        }
    }
}
