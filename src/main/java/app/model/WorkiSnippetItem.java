/*
 * Holds one ActionKind for the snippet button. Equality, hash and text form depend on that field
 * alone.
 */
package app.model;

/**
 * subtype: тип действия на кнопке сниппета
 */
public final class WorkiSnippetItem {
    /**
     * Not final and never assigned in this class, so a new instance holds null here.
     */
    @yb.b_2("subtype")
    private ActionKind subtype;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkiSnippetItem)) {
            return false;
        }
        // ActionKind is an enum whose constants are single instances, so == gives the same result
        // as equals.
        return subtype == ((WorkiSnippetItem) obj).subtype;
    }

    public int hashCode() {
        return subtype == null ? 0 : subtype.hashCode();
    }

    public String toString() {
        return "TypeWorkiSnippetItem(subtype=" + subtype + ")";
    }

    /**
     * Тип действия на кнопке сниппета
     */
    public enum ActionKind {
        @yb.b_2("open_cta")
        OPEN_CTA,
        /**
         * Звонок
         */
        @yb.b_2("open_call")
        OPEN_CALL
    }
}
