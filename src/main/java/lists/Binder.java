package lists;

import android.view.View;

import adapters.WrapperHolder;

/**
 * Binds the rows of popup.ItemAdapter: makes a row's holder and fills it with an item, with or
 * without the multi-select state of that row.
 */
public interface Binder {
    WrapperHolder createHolder(View view);

    void bindItem(WrapperHolder holder, Object item, int position);

    void bindSelectableItem(WrapperHolder holder, Object item, int position, boolean selected);
}
