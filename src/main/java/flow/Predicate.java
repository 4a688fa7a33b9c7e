/*
 * A one-method test on a value of type F, left for subclasses to implement.
 */
package flow;

public abstract class Predicate<F> {
   public abstract boolean test(F value);
}
