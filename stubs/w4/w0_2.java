// Stand-in for ExoPlayer's PlaybackInfo (obfuscated name w4.w0_2): h = the track groups. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class w0_2 {
    public Object h;
}
