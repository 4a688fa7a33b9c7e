package app.model2;

import item.Item;

/**
 * Object with a title.
 */
public interface Titled extends Item {
    /**
     * Titled adds only this title to what Item already declares.
     */
    String getTitle();
}
