/*
 * Suggestion row kind carrying a list of complete suggestions, with equality, hash and text output
 * all delegated to that list.
 */
package app.search.ui;

import java.util.List;

import widget4.SearchSuggestions;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteSearchSuggestionUi extends SearchSuggestionUi {
    public final List<SearchSuggestions.CompleteSuggestion> completes;
    /**
     * The list reference is kept as passed, not copied, so later changes by its owner show up here
     * and alter the equals and hashCode results.
     */
    public CompleteSearchSuggestionUi(List<SearchSuggestions.CompleteSuggestion> completes) {
        super(null);
        // A null list fails here at once instead of later in hashCode.
        Intrinsics.checkNotNullParameter(completes, "completes");

        this.completes = completes;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompleteSearchSuggestionUi)) {
            return false;
        }
        CompleteSearchSuggestionUi that = (CompleteSearchSuggestionUi) object;
        if (!Intrinsics.areEqual(this.completes, that.completes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.completes.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompleteSearchSuggestionUi(completes=");
        sb.append(this.completes);
        sb.append(')');
        return sb.toString();
    }
}
