/*
 * Wraps a content RecyclerView adapter and appends at most one footer row after its items; the
 * footer's kind (loading, error or empty) follows footerState. Because the footer sits at the end,
 * positions below it map one-to-one onto the delegate's positions, so delegate notifications and
 * binds pass through unchanged. Footer holders are built here, and their lifecycle callbacks never
 * reach the delegate.
 */
package paging;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.mailnews.R;

public class PaginatedRecycleAdapter<T extends RecyclerView.Adapter & IframeSettings> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final T delegate;
    public final RetryListener retryListener;

    public final ErrorViewFactory errorViewFactory;
    public final LoadingViewFactory loadingViewFactory;
    public final EmptyViewFactory emptyViewFactory;

    // 1 — футер загрузки, 2 — футер ошибки, 3 — пустой футер; при других значениях футера нет
    public int footerState = 0;
    /**
     * One delegate observer per attached RecyclerView, so onDetachedFromRecyclerView can
     * unregister the exact one it registered.
     */
    public final HashMap<RecyclerView, RecyclerView.AdapterDataObserver> attachedObservers = new HashMap<>();

    public PaginatedRecycleAdapter(T delegate, ErrorViewFactory errorViewFactory, LoadingViewFactory loadingViewFactory, EmptyViewFactory emptyViewFactory, RetryListener retryListener) {
        this.retryListener = retryListener;
        this.delegate = delegate;
        // Must run before anything observes this adapter, since RecyclerView refuses to change
        // stable-id mode while observers are registered.
        setHasStableIds(delegate.hasStableIds());
        // Forwards delegate changes with their positions unchanged, which holds because the footer
        // always comes after the last content row.
        delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.notifyItemRangeChanged(positionStart, itemCount, null);
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                PaginatedRecycleAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView.Adapter can only announce a single-item move, so a multi-item move
                // falls back to a full refresh.
                if (itemCount == 1) {
                    PaginatedRecycleAdapter.this.notifyItemMoved(fromPosition, toPosition);
                } else {
                    PaginatedRecycleAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public final void onChanged() {
                PaginatedRecycleAdapter.this.notifyDataSetChanged();
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                PaginatedRecycleAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
        this.errorViewFactory = errorViewFactory;
        this.loadingViewFactory = loadingViewFactory;
        this.emptyViewFactory = emptyViewFactory;
    }

    /**
     * False for the footer view types and true for all others; the lifecycle callbacks use this to
     * keep footer holders away from the delegate.
     */
    public static boolean isContentHolder(RecyclerView.ViewHolder holder) {
        switch (holder.getItemViewType()) {
            // загрузка
            case 2147483597:
            case 2147483594: {
                return false;
            }

            // ошибка
            case 2147483596:
            case 2147483593: {
                return false;
            }
            // пустой список
            case 2147483595: {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The observer holds the view only weakly, so the delegate's observer list does not by
        // itself keep the view reachable.
        WeakReference<RecyclerView> weakRef = new WeakReference<RecyclerView>(recyclerView);
        RecyclerRefreshObserver recyclerRefreshObserver = new RecyclerRefreshObserver(weakRef);
        attachedObservers.put(recyclerView, recyclerRefreshObserver);

        delegate.registerAdapterDataObserver(recyclerRefreshObserver);
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // remove yields null for a view never attached here, and the delegate still gets its
        // detach callback.
        RecyclerView.AdapterDataObserver observer = attachedObservers.remove(recyclerView);
        if (observer != null) {
            delegate.unregisterAdapterDataObserver(observer);
        }
        delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer view types get built-in views; every other type is created by the delegate.
        switch (viewType) {
            // загрузка
            case 2147483597:
            case 2147483594: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_view_default_list_loading, parent, false);
                return new LoadingViewFactory.LoadingHolder(view, new RecyclerView.LayoutParams(-1, -2));
            }
            // пустой список
            case 2147483595: {
                DefaultEmptyView emptyView = new DefaultEmptyView(parent.getContext());
                emptyView.setTitle(R.string.liblists_empty_list);
                return new EmptyViewFactory.EmptyHolder(emptyView);
            }

            // ошибка
            case 2147483596:
            case 2147483593: {
                DefaultErrorView errorView = new DefaultErrorView(parent.getContext());
                // The error holder gets the retry listener at creation, and bindItem sets it again
                // on each bind.
                return new ErrorViewFactory.DefaultErrorHolder(errorView, retryListener);
            }
            default: {
                break;
            }
        }

        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Null or empty payloads mean a full bind; otherwise the partial-bind overload receives
        // the payloads.
        boolean onBind = payloads == null || payloads.isEmpty();

        // Content rows keep their index, so the delegate binds the same position it reported.
        if (!isFooterPosition(position)) {
            if (onBind) {
                delegate.onBindViewHolder(holder, position);
            } else {
                delegate.onBindViewHolder(holder, position, payloads);
            }
        } else {
            int type = getItemViewType(position);
            // Expects an error holder's itemView to be an ErrorView; the listener is set on every
            // bind, not only when the holder was created.
            if (holder instanceof ErrorViewFactory.ErrorHolder) {
                ErrorViewFactory.ErrorHolder errorHolder = (ErrorViewFactory.ErrorHolder) holder;
                ((ErrorView) errorHolder.itemView).setRetryClickListener(retryListener);
            }
            // Only the empty footer is bound by the delegate, at one past its last item; for
            // example, with no content and footerState 3 the delegate binds position 0. A failure
            // there is logged and dropped.
            if (type == 2147483595) {
                try {
                    if (onBind) {
                        delegate.onBindViewHolder(holder, position);
                    } else {
                        delegate.onBindViewHolder(holder, position, payloads);
                    }
                } catch (Throwable th) {
                    Log.w(PaginatedRecycleAdapter.class.getSimpleName(),
                            "Unable to bind empty footer holder", th);
                }
            }
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Footer holders answer false without asking the delegate.
        return isContentHolder(holder) && delegate.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isContentHolder(holder)) {
            delegate.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (isContentHolder(holder)) {
            delegate.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (isContentHolder(holder)) {
            delegate.onViewRecycled(holder);
        }
    }

    public boolean isFooterPosition(int position) {
        // The footer is the last position: for example, 10 content items with footerState 1 give
        // 11 rows, and position 10 is the footer.
        return hasFooter() && (position == (hasFooter() ? getItemCount() - 1 : -1));
    }

    public boolean hasFooter() {
        // footerState is a plain field, so changing it changes getItemCount at once, but the
        // adapter sends no notification itself.
        return footerState == 2 || footerState == 1 || footerState == 3;
    }

    public int getContentCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getItemCount() {
        return hasFooter() ? delegate.getItemCount() + 1 : delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        // The footer gets -1, RecyclerView's NO_ID; content rows use the delegate's ids.
        return isFooterPosition(position) ? -1L : delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // State 1 gives the loading type, 3 the empty type, and the remaining footer state, 2, the
        // error type.
        if (isFooterPosition(position)) {
            if (footerState == 1) {
                return 2147483597;
            }
            if (footerState == 3) {
                return 2147483595;
            }
            return 2147483596;
        } else {
            // Delegate view types must differ from the footer types, or they would get footer
            // views and be treated as footers.
            return delegate.getItemViewType(position);
        }
    }
}
