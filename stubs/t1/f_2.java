// Stand-in for the shrinker-merged base class of the preference delegates (obfuscated name t1.f_2,
// library not identified): only extended, with the int tag its subclasses pass to super.
package t1;

public abstract class f_2 {

    public final int a;

    protected f_2(int tag) {
        this.a = tag;
    }
}
