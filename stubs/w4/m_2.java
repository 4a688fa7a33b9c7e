// Stand-in for ExoPlayer's DeviceInfo (obfuscated name w4.m_2), an event payload: (playbackType, minVolume,
// maxVolume); a(field) = the bundle key of a field. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

public final class m_2 implements g_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public m_2(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    public static String a(int field) {
        return Integer.toString(field, 36);
    }
}
