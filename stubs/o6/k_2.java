// Stand-in for ExoPlayer's FlagSet (obfuscated name o6.k_2): b() = size, a(index) = the flag at index. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

public final class k_2 {
    private final int[] flags;

    public k_2(int... flags) {
        this.flags = flags;
    }

    public int b() {
        return flags.length;
    }

    public int a(int index) {
        return flags[index];
    }
}
