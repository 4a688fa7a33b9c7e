// Stand-in for an ExoPlayer metadata decoder (obfuscated name h5.d_2): u = its shared Id3 frame predicate,
// here one that keeps every frame. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package h5;

public final class d_2 {
    public static final s5.g_2.a_2 u = (majorVersion, id0, id1, id2, id3) -> true;

    private d_2() {
    }
}
