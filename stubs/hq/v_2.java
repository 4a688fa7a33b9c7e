// Stand-in for kotlin.Unit (obfuscated name hq.v_2; a = the instance).
package hq;

public final class v_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private v_2() {
    }
}
