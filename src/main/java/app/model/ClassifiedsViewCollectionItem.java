/*
 * Wraps a single source screen, tagged with a b_2 string, and gives it equality, hash and text.
 */
package app.model;

import auth.AuthScreen;

import yb.b_2;

public final class ClassifiedsViewCollectionItem {

    @b_2("source_screen")
    private final AuthScreen sourceScreen = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsViewCollectionItem)) {
            return false;
        }
        // Compared by reference, so two items are equal only when both hold the same AuthScreen
        // object or both hold null.
        return this.sourceScreen == ((ClassifiedsViewCollectionItem) obj).sourceScreen;
    }

    @Override
    public int hashCode() {
        AuthScreen refScreen = this.sourceScreen;
        if (refScreen == null) {
            return 0;
        }
        return refScreen.hashCode();
    }

    @Override
    public String toString() {
        return "TypeClassifiedsViewCollectionItem(sourceScreen=" + this.sourceScreen + ")";
    }
}
