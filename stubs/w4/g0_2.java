// Stand-in for ExoPlayer's Format (obfuscated name w4.g0_2): I = width, J = height (-1 when unknown). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class g0_2 {
    public int I = -1;
    public int J = -1;
}
