/*
 * Abstract base of all suggestion row kinds; the marker constructor ignores its argument.
 */
package app.search.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SearchSuggestionUi {
    public SearchSuggestionUi() {
    }

    public SearchSuggestionUi(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
