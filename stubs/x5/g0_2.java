// Stand-in for ExoPlayer's TrackGroupArray (obfuscated name x5.g0_2): (groups); d = the empty array. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package x5;

public final class g0_2 implements w4.g_2 {
    public static final g0_2 d = new g0_2();

    public final f0_2[] groups;

    public g0_2(f0_2... groups) {
        this.groups = groups;
    }
}
