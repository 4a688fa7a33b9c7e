/*
 * Wraps a single owner id, so equality and hashing reduce to that one long.
 */
package app.model;

public final class ClassifiedsOnboardingBlockView {
    @yb.b_2("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifiedsOnboardingBlockView)) return false;
        ClassifiedsOnboardingBlockView that = (ClassifiedsOnboardingBlockView) other;

        return ownerId == that.ownerId;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as Long.hashCode: ownerId 1 gives 1, and -1 gives 0 because both
        // halves are all ones.
        return (int) (ownerId ^ (ownerId >>> 32));
    }

    @Override
    public String toString() {
        return "TypeClassifiedsOnboardingBlockView(ownerId=" + ownerId + ")";
    }
}
