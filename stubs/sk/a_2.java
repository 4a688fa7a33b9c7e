// Stand-in for a callback interface of the sign-in/superapp SDK (obfuscated name sk.a_2.a_3) that
// wa.parsing.DispatchAdapter implements; no caller calls a member of it, so it declares none.
package sk;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
    }
}
