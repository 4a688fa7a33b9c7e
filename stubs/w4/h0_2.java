// Stand-in for ExoPlayer's HeartRating (obfuscated name w4.h0_2), unrated: d = its Bundleable creator (i1.d_2, here
// making an unrated one). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class h0_2 extends c1_2 {
    public static final i1.d_2<h0_2> d = new i1.d_2<>(bundle -> new h0_2());
}
