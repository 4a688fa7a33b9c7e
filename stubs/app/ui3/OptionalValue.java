// Stand-in for the superapp SDK's optional wrapper (recovered name app.ui3.OptionalValue): a value that may be
// absent (null value).
package app.ui3;

public final class OptionalValue<T> {
    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }
}
