// Stand-in for ExoPlayer's DefaultTsPayloadReaderFactory (obfuscated name k5.g_2): (flags). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package k5;

public final class g_2 {
    public final int flags;

    public g_2(int flags) {
        this.flags = flags;
    }
}
