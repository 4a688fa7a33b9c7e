/*
 * Implements tn.d_2 with fixed answers. b returns a tn.b_2 built with false, c returns one built
 * with true, and a returns false.
 */
package app.startup;

public final class BooleanConfigProvider implements tn.d_2 {

    @Override
    public tn.c_2 b() {
        return new tn.b_2(false);
    }

    @Override
    public tn.c_2 c() {
        return new tn.b_2(true);
    }

    @Override
    public boolean a() {
        return false;
    }
}
