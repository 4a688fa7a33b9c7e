// Stand-in for a shrinker-merged name (bs.c_2) carrying members of several libraries (y(throwable) = B):
// k(callbacks) = Koin default scope of an Android component; n(scope, context, start, block, mask, null) =
// kotlinx.coroutines launch$default; c(k, v) = kotlinx.serialization MapSerializer; x(String companion) =
// String serializer; r(float) = kotlin.math roundToInt; B(throwable) = stackTraceToString; B(int) = the text of
// an error code (Integer.toString); o(values) = Koin parametersOf.
package bs;

import android.content.ComponentCallbacks;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.koin.core.context.GlobalContext;

public final class c_2 {

    private c_2() {
    }

    public static vu.a_2 k(ComponentCallbacks callbacks) {
        return new vu.a_2(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    public static bt.f1_2 n(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask,
                            Object unused) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return new bt.f1_2(BuildersKt.launch(scope, ctx, mode, block));
    }

    public static <K, V> KSerializer<java.util.Map<K, V>> c(KSerializer<K> key, KSerializer<V> value) {
        return BuiltinSerializersKt.MapSerializer(key, value);
    }

    public static KSerializer<String> x(Object stringCompanion) {
        return BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
    }

    public static int r(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int r(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static su.a_2 o(Object... values) {
        return new su.a_2(values);
    }

    public static String B(Throwable error) {
        return kotlin.ExceptionsKt.stackTraceToString(error);
    }

    public static String B(int code) {
        return Integer.toString(code);
    }

    /** y = the stack trace as text (as B). */
    public static String y(Throwable error) {
        return B(error);
    }
}
