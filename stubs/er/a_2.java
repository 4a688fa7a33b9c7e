// Stand-in for the superapp SDK's progress dialog helper singleton (obfuscated name er.a_2): a_5 is the
// shared instance, read before a progress dialog holder is checked.
package er;

public final class a_2 {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }
}
