// Stand-in for the crash reporting SDK's thread entry of a report (obfuscated name va.p_2): name, importance and
// stack frames.
package va;

public final class p_2 {
    public final String name;
    public final int importance;
    public final w_2<?> frames;

    public p_2(String name, int importance, w_2<?> frames, Object marker) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
