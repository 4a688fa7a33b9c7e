package ru.pelraro.contentapps.engine.adapters;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows of a ContentListAdapter in the order they are shown, each change told to the adapter.
 * One item stands for one block: the same view type, subtype and news id (when it has news) make
 * the same item, so a later item of a block takes the place of the earlier one. The article's
 * title row (type 10) is one block whatever its subtype.
 */
class ItemList {

    private final List<ContentListAdapter.ListItem> items;

    ItemList() {
        items = new ArrayList<>();
    }

    ItemList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    ContentListAdapter.ListItem get(int position) {
        return items.get(position);
    }

    int size() {
        return items.size();
    }

    void clear() {
        items.clear();
    }

    /** Appends the item as a new row. */
    void add(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item) {
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
    }

    /** The block's row gets the item; a block not shown yet is appended. */
    void replace(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item) {
        int position = indexOf(item);
        if (position < 0) {
            add(adapter, item);
        } else {
            updateAt(adapter, item, position);
        }
    }

    /** The block's row is rebound with the item, or appended when it is not shown yet. */
    void update(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item) {
        replace(adapter, item);
    }

    /** Appends the item only when its block is not shown yet; a shown block keeps its row. */
    void insert(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item) {
        if (indexOf(item) < 0) {
            add(adapter, item);
        }
    }

    void updateAt(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item, int position) {
        items.set(position, item);
        adapter.notifyItemChanged(position);
    }

    /** Puts the item right after the first row of the given view type, or last when there is none. */
    void addAt(RecyclerView.Adapter<?> adapter, ContentListAdapter.ListItem item, int afterType) {
        int position = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == afterType) {
                position = i + 1;
                break;
            }
        }
        items.add(position, item);
        adapter.notifyItemInserted(position);
    }

    void removeAt(RecyclerView.Adapter<?> adapter, int position) {
        items.remove(position);
        adapter.notifyItemRemoved(position);
    }

    private int indexOf(ContentListAdapter.ListItem item) {
        for (int i = 0; i < items.size(); i++) {
            ContentListAdapter.ListItem shown = items.get(i);
            if (shown.type == item.type && (shown.subtype == item.subtype || item.type == 10)
                    && (shown.bean == null || item.bean == null || shown.bean.getNewsId() == item.bean.getNewsId())) {
                return i;
            }
        }
        return -1;
    }
}
