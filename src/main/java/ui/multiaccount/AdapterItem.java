/*
 * Base type for switcher list entries; bind() does nothing unless a subclass overrides it.
 */
package ui.multiaccount;

public abstract class AdapterItem {
    public void bind() {}
}
