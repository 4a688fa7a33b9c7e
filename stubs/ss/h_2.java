// Stand-in for kotlin.jvm.internal.FunctionAdapter (obfuscated name ss.h_2; a = getFunctionDelegate).
package ss;

public interface h_2 extends kotlin.jvm.internal.FunctionAdapter {

    hs.e_2<?> a();

    @Override
    default kotlin.Function<?> getFunctionDelegate() {
        return a();
    }
}
