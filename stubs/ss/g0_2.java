// Stand-in for kotlin.jvm.internal.TypeReference (obfuscated name ss.g0_2; the real class is final).
package ss;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class g0_2 implements KType {

    private final TypeReference real;

    public g0_2(KClassifier classifier, List<KTypeProjection> arguments, boolean isMarkedNullable) {
        this.real = new TypeReference(classifier instanceof e_2 ? ((e_2<?>) classifier).real : classifier,
                arguments, isMarkedNullable);
    }

    @Override
    public KClassifier getClassifier() {
        // Gives the unwrapped KClass, not the e_2 handed to the constructor, whereas a plain
        // TypeReference returns its classifier as given.
        return real.getClassifier();
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return real.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return real.isMarkedNullable();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return real.getAnnotations();
    }

    @Override
    public boolean equals(Object other) {
        return real.equals(other instanceof g0_2 ? ((g0_2) other).real : other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
