// Stand-in for the shrinker-merged name is.f_2, which carries members of several real classes:
// kotlinx.serialization PluginExceptionsKt / SerializersKt, kotlin.ranges.RangesKt,
// kotlin.time.DurationUnitKt, kotlinx.coroutines CoroutineScopeKt / SupervisorKt / Job, and
// okhttp3.internal.HostnamesKt.
package is;

import java.lang.reflect.Type;

import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.reflect.KType;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.modules.SerializersModule;

public final class f_2 {

    private f_2() {
    }

    /** kotlinx.serialization PluginExceptionsKt.throwMissingFieldException */
    public static void H(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** kotlinx.serialization SerializersKt.serializer(module, Type), usable as loader (it.a_2) and saver (it.h_2) */
    public static Serializer<Object> C(SerializersModule module, Type type) {
        return new Serializer<>(SerializersKt.serializer(module, type));
    }

    /** A real serializer as the obfuscated loader and saver types name it. */
    public static final class Serializer<T> implements KSerializer<T>, it.a_2<T>, it.h_2<T> {
        public final KSerializer<T> real;

        public Serializer(KSerializer<T> real) {
            this.real = real;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, T value) {
            real.serialize(encoder, value);
        }

        @Override
        public T deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return real.deserialize(decoder);
        }
    }

    /** kotlinx.serialization SerializersKt.serializer(module, KType) */
    public static KSerializer<Object> D(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    /** RangesKt.coerceIn */
    public static int h(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.until */
    public static IntRange L(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    /** DurationUnitKt.convertDurationUnit; the units are any enum named like kotlin.time.DurationUnit. */
    public static <U extends Enum<U>> long n(long value, U sourceUnit, U targetUnit) {
        return kotlin.time.DurationUnitKt.convertDurationUnit(value, DurationUnit.valueOf(sourceUnit.name()),
                DurationUnit.valueOf(targetUnit.name()));
    }

    /** DurationUnitKt.convertDurationUnitOverflow; the units are any enum named like kotlin.time.DurationUnit. */
    public static <U extends Enum<U>> long o(long value, U sourceUnit, U targetUnit) {
        return kotlin.time.DurationUnitKt.convertDurationUnitOverflow(value, DurationUnit.valueOf(sourceUnit.name()),
                DurationUnit.valueOf(targetUnit.name()));
    }

    /** CoroutineScopeKt.CoroutineScope(context), as the obfuscated scope (bt.c0_2) */
    public static bt.c0_2 a(CoroutineContext context) {
        CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** SupervisorKt.SupervisorJob$default */
    public static CompletableJob b(Job parent, int mask, Object marker) {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }

    /** Job.cancel$default */
    public static void d(Job job, java.util.concurrent.CancellationException cause, int mask, Object marker) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    /** Job.cancel$default of a job held as bt.f1_2 */
    public static void d(bt.f1_2 job, java.util.concurrent.CancellationException cause, int mask, Object marker) {
        job.d((mask & 1) != 0 ? null : cause);
    }

    /** okhttp3.internal.HostnamesKt.toCanonicalHost */
    public static String J(String host) {
        return okhttp3.internal.HostnamesKt.toCanonicalHost(host);
    }
}
