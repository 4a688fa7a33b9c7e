/*
 * Builds holders for one result type; ResultsAdapter picks the factory by view-type index.
 */
package app.search.ui2;

import android.view.ViewGroup;

public abstract class ViewHolderFactory<T extends ResultItem> {
    public abstract ResultViewHolder<T> createViewHolder(ViewGroup viewGroup);
}
