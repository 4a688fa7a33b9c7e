package adapter;

/**
 * Base of the rows of a list adapter; each row carries the view type its subclass passes in.
 */
public abstract class AdapterItem {
    public final int viewType;

    public AdapterItem(int viewType) {
        this.viewType = viewType;
    }
}
