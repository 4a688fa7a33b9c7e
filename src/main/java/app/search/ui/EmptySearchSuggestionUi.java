/*
 * Stateless suggestion kind with no fields; without equals, instances compare by identity, so
 * reuse INSTANCE.
 */
package app.search.ui;

public final class EmptySearchSuggestionUi extends SearchSuggestionUi {
    public static final EmptySearchSuggestionUi INSTANCE = new EmptySearchSuggestionUi();

    public EmptySearchSuggestionUi() {
        super(null);
    }
}
