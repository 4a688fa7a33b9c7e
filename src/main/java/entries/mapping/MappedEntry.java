package entries.mapping;

import entries.model.Entry;

/**
 * An entry after mapping: holds the entry it was made from.
 */
public final class MappedEntry {
    public final Entry entry;

    public MappedEntry(Entry entry) {
        this.entry = entry;
    }
}
