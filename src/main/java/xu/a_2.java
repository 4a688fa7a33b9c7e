/*
 * Declares a source type whose single method a takes a b_2 subscriber.
 */
package xu;

public interface a_2<T> {
    void a(b_2<? super T> subscriber);
}
