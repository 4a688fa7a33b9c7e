/*
 * Declares a generic pair type with its own equality, hash and text methods; it has no fields.
 */
package app.util2;

public class SimplePair<F, S>  {

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SimplePair)) return false;
        return java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null);
    }

    @Override
    public int hashCode() {
        int hashFirst = 0;
        int hashSecond = 0;

        return (hashFirst) ^ (hashSecond);
    }

    @Override
    public String toString() {
        return "Pair{" + null + " " + null + "}";
    }
}
