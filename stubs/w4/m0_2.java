// Stand-in for ExoPlayer's MediaMetadata (obfuscated name w4.m0_2), an event payload: Z = the empty metadata,
// a0 = its Bundleable creator (here one making the empty metadata), b(field) = the bundle key of a field,
// b_2 = its Builder (fields a.. F as the merged code sets them; a() = build). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

import android.net.Uri;
import android.os.Bundle;

public final class m0_2 implements g_2 {
    public static final m0_2 Z = new m0_2();
    public static final g_2.a_2<m0_2> a0 = bundle -> Z;

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    public static final class b_2 {
        public CharSequence a, b, c, d, e, f, g;
        public Uri h;
        public c1_2 i, j;
        public byte[] k;
        public Integer l;
        public Uri m;
        public Integer n, o, p;
        public Boolean q;
        public Integer r, s, t, u, v, w;
        public CharSequence x, y, z;
        public Integer A, B;
        public CharSequence C, D, E;
        public Bundle F;

        public m0_2 a() {
            return new m0_2();
        }
    }
}
