/*
 * Base RecyclerView adapter for search results, which hands diffCallback to its superclass. View
 * types come from typeRegistry: its extra map gives each item class an int type, and its payload
 * list holds a ViewHolderFactory at that same index, so the two must stay aligned. Binding,
 * recycling and detaching are forwarded to the ResultViewHolder hooks.
 */
package app.search.ui2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.x_2;

import kotlin.jvm.internal.Intrinsics;

import fastlogin.MultiTaskHandler;

import is.d0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public abstract class ResultsAdapter<T extends ResultItem> extends x_2 {

    /**
     * extra maps an item class to a view type; payload is a list indexed by that view type.
     */
    public final MultiTaskHandler typeRegistry;

    public ResultsAdapter(n_2.d_2<T> diffCallback, MultiTaskHandler typeRegistry) {
        super(diffCallback);
        this.typeRegistry = typeRegistry;
    }

    @Override
    public int h(int position) {
        MultiTaskHandler typeRegistry = this.typeRegistry;
        Object item = c.f.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ResultItem searchResult = (ResultItem) item;
        Objects.requireNonNull(typeRegistry);
        Intrinsics.checkNotNullParameter(searchResult, "item");
        // View type is looked up by the item's class.
        return ((Number) d0_2.A((HashMap) typeRegistry.extra, searchResult.getClass())).intValue();
    }

    @Override
    public void q(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(resultViewHolder, "holder");
        MultiTaskHandler typeRegistry = this.typeRegistry;
        ResultItem searchResult = (ResultItem) c.f.get(position);
        Objects.requireNonNull(typeRegistry);
        Intrinsics.checkNotNullParameter(resultViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        // The holder's generic type is not checked here, so the factory registered for this view
        // type must create a holder that accepts this item's class.
        resultViewHolder.bind(searchResult);
    }

    @Override
    public RecyclerView.ViewHolder s(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MultiTaskHandler typeRegistry = this.typeRegistry;
        Objects.requireNonNull(typeRegistry);
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is used directly as the payload index. A type with no factory at that index
        // throws IndexOutOfBoundsException.
        return ((ViewHolderFactory) ((ArrayList) typeRegistry.payload).get(viewType)).createViewHolder(parent);
    }

    @Override
    public boolean u(RecyclerView.ViewHolder holder) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        Objects.requireNonNull(typeRegistry);
        resultViewHolder.onRecycled();
        return false;
    }

    @Override
    public void x(RecyclerView.ViewHolder holder) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        Intrinsics.checkNotNullParameter(resultViewHolder, "holder");
        Objects.requireNonNull(typeRegistry);
        Intrinsics.checkNotNullParameter(resultViewHolder, "viewHolder");
        resultViewHolder.onDetached();
    }
}
