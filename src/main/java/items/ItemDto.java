package items;

import yb.b_2;

/**
 * One key and its value in the answer of storage.get.
 */
public final class ItemDto {
    @b_2("key")
    private String key;

    @b_2("value")
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
