// Stand-in for the superapp SDK's bottom sheet insets listener singleton (obfuscated name
// app.bottomsheet.i_2): T0 is the shared instance, read before the insets are applied.
package app.bottomsheet;

public final class i_2 {
    public static final i_2 T0 = new i_2();

    private i_2() {
    }
}
