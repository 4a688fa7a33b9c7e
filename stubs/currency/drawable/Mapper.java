// Stand-in for io.reactivex.functions.Function (recovered name currency.drawable.Mapper).
package currency.drawable;

public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
