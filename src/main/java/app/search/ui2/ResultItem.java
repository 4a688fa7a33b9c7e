package app.search.ui2;

/**
 * An entry of a results list. The adapter finds the view type from the entry's class, and the
 * holder made for that type binds it.
 */
public interface ResultItem {
}
