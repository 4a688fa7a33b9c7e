// Stands for a boxed kotlin.Result (results.ResultBox = kotlin.Result's box; exceptionOrNull(value) =
// Result.exceptionOrNull of the unboxed value); hands on to the hs.m_2 kotlin.Result stand-in.
package results;

public final class ResultBox<T> {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return hs.m_2.a(value);
    }
}
