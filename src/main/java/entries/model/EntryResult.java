package entries.model;

/**
 * A result that carries one value; AuthCommand.ENTRY_VALUE unwraps it.
 */
public final class EntryResult {
    public final Object value;

    public EntryResult(Object value) {
        this.value = value;
    }
}
