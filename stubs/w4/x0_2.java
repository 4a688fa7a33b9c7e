// Stand-in for ExoPlayer's PlaybackParameters (obfuscated name w4.x0_2), an event payload: (speed, pitch);
// d = the default (1.0, 1.0). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class x0_2 implements g_2 {
    public static final x0_2 d = new x0_2(1.0f, 1.0f);

    public final float speed;
    public final float pitch;

    public x0_2(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
