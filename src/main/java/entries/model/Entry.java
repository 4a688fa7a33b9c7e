package entries.model;

/**
 * An entry AuthCommand wraps into a MappedEntry.
 */
public class Entry {
}
