/*
 * Base item with zero id, null title and both flags false; subclasses supply the BridgeData
 * content.
 */
package app.ui2;

import photo.access.BridgeData;

public abstract class ContentItem extends BaseItem {
    public abstract BridgeData getContent();

    protected ContentItem() {
        super(0L, null, false, false, null);
    }
}
