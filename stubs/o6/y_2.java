// Stand-in for ExoPlayer's TimestampAdjuster (obfuscated name o6.y_2): (firstSampleTimestampUs). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

public final class y_2 {
    public final long firstSampleTimestampUs;

    public y_2(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
