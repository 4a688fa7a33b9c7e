// Stand-in for a shrinker-merged base class of the preference delegates (obfuscated name t1.f_2);
// it keeps only the merged class's variant number that the subclasses pass up.
package t1;

public class f_2 {

    public final int variant;

    public f_2(int variant) {
        this.variant = variant;
    }
}
