// Stand-in for ExoPlayer's TrackGroup (obfuscated name x5.f0_2): a_5 = the number of formats, c = the
// formats; e = its Bundleable creator (here one making an empty group). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package x5;

public final class f0_2 implements w4.g_2 {
    public static final i1.d_2<f0_2> e = new i1.d_2<>(bundle -> new f0_2());

    public final int a_5;
    public final w4.g0_2[] c;

    public f0_2(w4.g0_2... formats) {
        this.c = formats;
        this.a_5 = formats.length;
    }
}
