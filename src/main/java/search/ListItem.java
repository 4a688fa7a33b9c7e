package search;

/**
 * An item that a list screen shows (a favourite news item).
 */
public interface ListItem {
}
