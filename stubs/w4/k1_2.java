// Stand-in for ExoPlayer's StarRating (obfuscated name w4.k1_2), unrated: d = its Bundleable creator (i1.b_2, here
// making an unrated one). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class k1_2 extends c1_2 {
    public static final i1.b_2<k1_2> d = new i1.b_2<>(bundle -> new k1_2());
}
