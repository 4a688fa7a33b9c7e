/*
 * RecyclerView adapter that shows a list of items through a Binder and can track a
 * multi-selection. Rows are inflated from a layout resource when both an inflater and a layout id
 * are given, and otherwise use a single supplied view. In multi-select mode a click toggles the
 * row's position in a lazily created SimpleArrayMap from position to item. The row is then rebound
 * so the binder sees the new state, and any click listener is called after that. Clicks are
 * debounced at 400 ms.
 */
package popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WrapperHolder;

import app.ui4.CollectionUtilsKt;
import app.ui4.DebouncedClickListener;
import app.ui4.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import is.v_2;

import java.util.ArrayList;
import java.util.List;

import lists.Binder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemAdapter<Item> extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final Integer layoutRes;
    public final View emptyView;
    public final boolean multiSelect;
    public final Binder binder;
    public final OnItemClickListener<Item> item;
    /**
     * Created by MapFactory on first access; keys are positions and values are the items at those
     * positions when selected.
     */
    public final Lazy selection;
    public final ArrayList<Item> items;

    public ItemAdapter(LayoutInflater layoutInflater, Integer num, View view, boolean z, Binder binder, OnItemClickListener item, DefaultConstructorMarker marker) {
        this.inflater = layoutInflater;
        this.layoutRes = num;
        this.emptyView = view;
        this.multiSelect = z;
        this.binder = binder;
        this.item = item;
        // setItems clears items but not this map, so selections stay keyed by position across a
        // replace.
        this.selection = LazyKt.lazy(MapFactory.INSTANCE);
        this.items = new ArrayList<>();
    }

    public final void toggleSelection(int position) {
        // A second toggle of the same position removes it: for position 3, the first call stores
        // items.get(3) and the next call deletes key 3.
        if (((androidx.collection.SimpleArrayMap) this.selection.getValue()).containsKey(position)) {
            ((androidx.collection.SimpleArrayMap) this.selection.getValue()).remove(Integer.valueOf(position));
        } else {
            ((androidx.collection.SimpleArrayMap) this.selection.getValue()).put(position, this.items.get(position));
        }
        // Rebinding only this row lets onBindViewHolder pass the updated containsKey result to
        // bindSelectableItem.
        notifyItemRangeChanged(position, 1, null);
    }

    public final void setItems(List<? extends Item> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        // Items must be non-null; a null entry fails the check that follows.
        Item t = this.items.get(i);
        Intrinsics.checkNotNullParameter(t, "item");
        viewHolder2.item = t;
        // Saved so that onClick toggles and reports the position this holder was last bound to.
        viewHolder2.index = i;
        ItemAdapter<Item> adapter = ItemAdapter.this;
        if (adapter.multiSelect) {
            adapter.binder.bindSelectableItem(viewHolder2.wrapperHolder, t, i, ((androidx.collection.SimpleArrayMap) adapter.selection.getValue()).containsKey(viewHolder2.index));
        } else {
            adapter.binder.bindItem(viewHolder2.wrapperHolder, t, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = this.inflater;
        Integer num;
        View view;
        // Inflation needs both inflater and layoutRes; otherwise emptyView must be non-null, or
        // checkNotNull throws.
        if (layoutInflater != null && (num = this.layoutRes) != null) {
            view = layoutInflater.inflate(num.intValue(), parent, false);
        } else {
            view = this.emptyView;
            Intrinsics.checkNotNull(view);
        }
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ViewHolder(view);
    }

    public final List<Item> getSelectedItems() {
        androidx.collection.SimpleArrayMap value = (androidx.collection.SimpleArrayMap) this.selection.getValue();
        ThreadLocal threadLocal = CollectionUtilsKt.builderLocal;
        Intrinsics.checkNotNullParameter(value, "<this>");
        List result;
        // An empty selection returns v_2.a instead of building a new list.
        if (value.isEmpty()) {
            result = v_2.a;
        } else {
            // SimpleArrayMap keeps entries ordered by key hash, and an Integer hashes to its own
            // value, so items come out by ascending position: selecting 5 and then 2 yields the
            // items at 2 and 5.
            ArrayList list = new ArrayList<>(value.size());
            int size = value.size();
            for (int i = 0; i < size; i++) {
                list.add(value.valueAt(i));
            }
            result = list;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnItemClickListener<Item> {
        void onItemClick(View view, Item item, int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Item item;
        /**
         * Stays -1 until the holder is first bound.
         */
        public int index = -1;
        public final WrapperHolder wrapperHolder;

        public ViewHolder(View view) {
            super(view);
            // Rows get a click listener only when a click does something: toggling the selection
            // or calling a listener.
            if (ItemAdapter.this.multiSelect || ItemAdapter.this.item != null) {
                Lazy lazyDelegate = ViewUtilsKt.cacheLazy$delegate;
                view.setOnClickListener(new DebouncedClickListener(400L, this));
            }
            this.wrapperHolder = ItemAdapter.this.binder.createHolder(view);
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "v");
            ItemAdapter<Item> adapter = ItemAdapter.this;
            if (adapter.multiSelect) {
                // The toggle runs before the listener, so getSelectedItems inside onItemClick
                // already reflects this click.
                adapter.toggleSelection(this.index);
            }
            OnItemClickListener<Item> listener = ItemAdapter.this.item;
            if (listener != null) {
                Item t = this.item;
                // Reached only if a click lands before the holder has been bound.
                if (t == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                listener.onItemClick(view, t, this.index);
            }
        }
    }
}
