/*
 * Pairs a search context with a search action as a TypeAction.Payload. equals compares both fields
 * null-safely through Intrinsics.areEqual.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;

public final class SearchItem implements TypeAction.Payload {

    @JsonKey(value = "search_context")
    private SearchContextItem searchContext;

    @JsonKey(value = "search_action")
    private AppType searchAction;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchContext, ((SearchItem) other).searchContext)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchAction, ((SearchItem) other).searchAction);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced without a null check, so each must be set before hashing.
        // For example, a context hash of 2 and an action hash of 3 give 2*31+3 = 65.
        return (this.searchContext.hashCode() * 31) + this.searchAction.hashCode();
    }

    @Override
    public String toString() {
        SearchContextItem searchContext = this.searchContext;
        AppType searchAction = this.searchAction;
        return "TypeSearchItem(searchContext=" + searchContext + ", searchAction=" + searchAction + ')';
    }
}
