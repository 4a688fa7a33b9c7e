// Stand-in for okhttp3.MediaType (recovered name pt.MediaType): Companion.a(s) = get, Companion.b(s) = parse,
// charset(default); the same type as pt.x_2.
package pt;

import java.nio.charset.Charset;

public class MediaType extends x_2 {

    public static final Companion Companion = new Companion();

    public MediaType(okhttp3.MediaType real) {
        super(real);
    }

    public Charset charset(Charset defaultValue) {
        return a(defaultValue);
    }

    public static final class Companion {

        public static MediaType a(String type) {
            return new MediaType(okhttp3.MediaType.get(type));
        }

        public static MediaType b(String type) {
            okhttp3.MediaType parsed = okhttp3.MediaType.parse(type);
            return parsed == null ? null : new MediaType(parsed);
        }
    }
}
