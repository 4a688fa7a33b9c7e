// Stand-in for ExoPlayer's MediaItem (obfuscated name w4.l0_2): (mediaId, clipping, playback, live, metadata);
// b(field) = the bundle key of a field; g_2 = LiveConfiguration (f = unset, g = its creator), d_2 =
// ClippingConfiguration (f = its creator), e_2 = ClippingProperties (g = unset). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class l0_2 implements w4.g_2 {
    public final String mediaId;
    public final e_2 clipping;
    public final g_2 live;
    public final m0_2 metadata;

    public l0_2(String mediaId, e_2 clipping, Object playback, g_2 live, m0_2 metadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.live = live;
        this.metadata = metadata;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }

    public static final class g_2 implements w4.g_2 {
        public static final g_2 f = new g_2();
        public static final i1.d_2<g_2> g = new i1.d_2<>(bundle -> f);
    }

    public static class d_2 implements w4.g_2 {
        public static final i1.b_2<d_2> f = new i1.b_2<>(bundle -> e_2.g);
    }

    public static final class e_2 extends d_2 {
        public static final e_2 g = new e_2();
    }
}
