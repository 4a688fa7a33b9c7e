// Stand-in for ExoPlayer's PercentageRating (obfuscated name w4.u0_2), unrated: c = its Bundleable creator (i1.b_2, here
// making an unrated one). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class u0_2 extends c1_2 {
    public static final i1.b_2<u0_2> c = new i1.b_2<>(bundle -> new u0_2());
}
