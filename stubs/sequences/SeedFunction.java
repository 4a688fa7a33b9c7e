// Stand-in for the stdlib's constant seed of generateSequence(seed, next) (recovered name
// sequences.SeedFunction): returns the seed it was given.
package sequences;

public final class SeedFunction<T> implements kotlin.jvm.functions.Function0<T> {
    private final T seed;

    public SeedFunction(T seed) {
        this.seed = seed;
    }

    @Override
    public T invoke() {
        return seed;
    }
}
