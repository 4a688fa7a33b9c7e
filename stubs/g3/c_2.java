// Stand-in for Glide's com.bumptech.glide.load.Key (obfuscated name g3.c_2): a_5 = CHARSET.
package g3;

import java.nio.charset.Charset;

public final class c_2 {

    public static final Charset a_5 = com.bumptech.glide.load.Key.CHARSET;

    private c_2() {
    }
}
