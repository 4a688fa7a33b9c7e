/*
 * Generic predicate whose accept method reports whether an object passes.
 */
package app.model;

public interface Filter2<T> {

    boolean accept(T obj);
}
