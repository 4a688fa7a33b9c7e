package xu;

/**
 * Receiver of type T: a takes a Throwable, c a c_2, e an item.
 */
public interface b_2<T> {
    void a(Throwable throwable);

    void b();

    void c(c_2 subscription);

    void e(T item);
}
