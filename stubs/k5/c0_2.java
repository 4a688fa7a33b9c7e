// Stand-in for ExoPlayer's TsExtractor (obfuscated name k5.c0_2): (mode, timestampAdjuster, payloadReaderFactory,
// timestampSearchBytes). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package k5;

public final class c0_2 implements b5.i_2 {
    public final int mode;
    public final o6.y_2 timestampAdjuster;
    public final g_2 payloadReaderFactory;
    public final int timestampSearchBytes;

    public c0_2(int mode, o6.y_2 timestampAdjuster, g_2 payloadReaderFactory, int timestampSearchBytes) {
        this.mode = mode;
        this.timestampAdjuster = timestampAdjuster;
        this.payloadReaderFactory = payloadReaderFactory;
        this.timestampSearchBytes = timestampSearchBytes;
    }
}
