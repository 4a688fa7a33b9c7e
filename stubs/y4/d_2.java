// Stand-in for ExoPlayer's AudioAttributes (obfuscated name y4.d_2): (contentType, flags, usage,
// allowedCapturePolicy, spatializationBehavior, marker); b(field) = the bundle key of a field. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package y4;

public final class d_2 implements w4.g_2 {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, Object marker) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
