// Stand-in for ExoPlayer's Id3Decoder (obfuscated name s5.g_2): a_2 = FramePredicate
// (i(majorVersion, id0, id1, id2, id3) = evaluate). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package s5;

public final class g_2 {

    private g_2() {
    }

    public interface a_2 {
        boolean i(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
