// Stand-in for kotlin.jvm.internal.TypeIntrinsics (obfuscated name ss.f0_2; b = beforeCheckcastToFunctionOfArity).
package ss;

public final class f0_2 {

    private f0_2() {
    }

    public static Object b(Object value, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
