package app.fonts;

/**
 * A row of a recycler list whose adapter tells rows apart by a stable id.
 */
public abstract class ListItem {

    public ListItem(int kind) {
    }

    public abstract long getId();
}
