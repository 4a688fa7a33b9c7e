// Stand-in for ExoPlayer's Rating (obfuscated name w4.c1_2): a = its Bundleable creator (here one making an
// unrated heart rating). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public abstract class c1_2 implements g_2 {
    public static final g_2.a_2<c1_2> a = bundle -> new h0_2();
}
