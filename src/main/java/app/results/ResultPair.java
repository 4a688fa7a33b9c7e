/*
 * Holds two values fixed at construction. The fields and getters return the same references, and
 * either value may be null.
 */
package app.results;

/**
 * Two results taken together: first and second.
 */
public class ResultPair<F, S> {
    public final F first;
    public final S second;

    public ResultPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public final F getFirst() {
        return first;
    }

    public final S getSecond() {
        return second;
    }
}
