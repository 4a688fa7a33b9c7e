package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.d_2;
import io.reactivex.functions.Consumer;

import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.fragment.SearchBlockFragment;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Adapter rows: position 0 is a header (type 20), then one row per cursor record, then any extra
 * rows, then an optional load-more footer (type 1). With no data, there is a single placeholder
 * row (type 0).
 */
@LogTag(logTag = "AbstractListAdapter")
public abstract class AbstractListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

	private final static Log LOG = Log.getLog(AbstractListAdapter.class);

	public interface AdapterCallback {

		void onLoadMore();
		void onEmpty();

	}
	
	protected abstract void reloadCursor();
	protected abstract void createQuery();
	protected abstract int getDataViewType(int postion);
	public abstract Class getItemClass();
	
	private AdapterCallback callback;
    private int loadAttempts;
    private long pubDate;
    private long backoff;
	
	// Считает показы элементов; после превышения порога счётчик отключается
	private final Analytics.AnalyticsListener loadMoreListener = () -> {
        // Once the counter has been set to Integer.MIN_VALUE it stays negative, so this guard
        // stops further counting.
        if (loadAttempts >= 0) {
            loadAttempts++;
        }
        if (loadAttempts > 6 && backoff > 0) {
            loadAttempts = Integer.MIN_VALUE;
            backoff = Integer.MIN_VALUE;
        }
    };
	
	private final io.reactivex.disposables.CompositeDisposable disposables;
	private final DatabaseService repository;
	private Cursor cursor;
	private android.content.Context context;
	private ru.pelraro.mailnews.arch.deprecated.Error error = null;
	
	public void setCallback(AdapterCallback callback) {
		this.callback = callback;
	};

	public AbstractListAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		this.disposables = disposables;
		loadAttempts = 0;
		cursor = null;
		pubDate = System.currentTimeMillis();
		this.context = context;

        repository = ((MailNewsApplication) context.getApplicationContext()).getComponent().getDatabaseService();
	}
	
	/**
	 * Возвращает true, если адаптер добавляет строку подгрузки в конец списка
	 */
	protected abstract boolean hasFooter();
	protected abstract void bindHeader(RecyclerViewHolder holder);
	protected abstract void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener);

    protected abstract int getExtraRowCount();

    public void applyLoadResult(@NonNull LoadResult result) {

		// Taken before reloadCursor() because getItemCount() reads the current cursor.
		final int originalCount = getItemCount();
		// Records shown before the load (none under the placeholder row); new ones follow them.
		final int originalRows = originalCount == 1 ? 0 : cursor.getCount();

		reloadCursor();

		// The pubDate fallback covers several cases. With a null cursor, getCount() throws, and
		// the catch sets the current time. With an empty cursor the position is -1, so
		// getRowValues() returns null and the current time is used. A header row takes its date
		// from its StoryBloc.
		try {
            ContentValues values = getRowValues(cursor.getCount() - 1);
            if (values != null && values.containsKey("header")) {
                StoryBloc story = DatabaseManagerBase.getInstance().getStoryBlocDao().queryForId(values.getAsLong("story_id"));
                pubDate = story.getPubDate();
            }
            else {
                if (values != null) {
                    Long pubDate = values.getAsLong("pubdate");
                    if (pubDate == null || pubDate <= 0) {
                        pubDate = values.getAsLong("pubdate");
                    }
                    if (pubDate != null && pubDate > 0) {
                        this.pubDate = pubDate;
                    }
                } else {
                    this.pubDate = System.currentTimeMillis();
                }
            }
		} catch(Throwable e) {
            e.printStackTrace();
            this.pubDate = System.currentTimeMillis();
        }

		// Any type other than SUCCESS or ETAG is kept as an error, and the whole list is redrawn.
		// While it is kept, getItemCount() leaves out the footer. valueOf throws for a name that
		// is not in Error.Type.
		String error = result.getError();
		if (error != null
				&& !ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS.name().equals(error)
				&& !ru.pelraro.mailnews.arch.deprecated.Error.Type.ETAG.name().equals(error)) {
			this.error = ru.pelraro.mailnews.arch.deprecated.Error.ofType(ru.pelraro.mailnews.arch.deprecated.Error.Type.valueOf(error));
			notifyDataSetChanged();
			return;
		}

		// The placeholder row gives way to the header and the records, so that is redrawn whole.
		int count = getItemCount();
		if (result.isReplace() || originalCount == 1) {
			notifyDataSetChanged();
		} else {
			notifyItemRangeInserted(originalRows + 1, count - originalCount);
		}

	}

	/**
	 * Закрывает курсор и удаляет callback
	 */
	public final void clearCursor() {

		if (cursor != null) {
			cursor.close();
		}

		cursor = null;
		callback = null;

	}

	public final Context getContext() {
		return context;
	}

	protected final Cursor getCursor() {
		return cursor;
	}

	/**
	 * Возвращает количество строк в курсоре с учетом заголовка и строки подгрузки
	 */
	@Override
	public int getItemCount() {
		if (cursor == null) {
			return 1;
		}
		if (cursor.getCount() == 0) {
			return 1;
		}
		if (hasFooter() && error != null && error.getType() != ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS && error.getType() != ru.pelraro.mailnews.arch.deprecated.Error.Type.ETAG) {
			return cursor.getCount() + 1 + getExtraRowCount();
		}
		return hasFooter() ? cursor.getCount() + 1 + 1  + getExtraRowCount() : cursor.getCount() + 1 + getExtraRowCount();
	}


	@Override
	public int getItemViewType(int position) {
		if (getItemCount() == 1) {
			return 0;
		}
		if (position == 0) {
			return 20;
		}
		// This is the position just after the last record and any extra rows. It exists only when
		// getItemCount() counted the footer.
		if (position == cursor.getCount() + 1 + getExtraRowCount()) {
			return 1;
		}
		// Minus one skips the header, so subclasses get a zero-based record index.
		return getDataViewType(position - 1);
	}

	public long getPubDate2() {
		return pubDate;
	}

	/** The list's other callers read the last row's date (the next page starts from it) under these names. */
	public long getPubDate() {
		return pubDate;
	}

	public long getLastTimestamp() {
		return pubDate;
	}

	public long getLastItemTime() {
		return pubDate;
	}

	/** The class of the list's rows (the article screen's origin), as getItemClass. */
	public Class getOwnerClass() {
		return getItemClass();
	}

	public boolean isCompactMode() {
        return ((MailNewsApplication) getContext().getApplicationContext()).getComponent().getSettings().isCompactMode();
    }

	public void clearError() {
		error = null;
	}

	protected boolean isEmptyMessageHidden() {
		return false;
	}

	/**
	 * Биндит на holder значение записи из курсора или показываем сообщение
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

		// Holders are recycled, so state left from a previous binding is cleared before anything
		// is shown.
		holder.reset();

		// The placeholder row shows the kept error. If there is no error, it shows loading and
		// asks the callback for data.
		if (holder.getViewType() == 0) {
			if (error != null && (
					error.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.NOT_FOUND
					|| error.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.EMPTY_RESPONSE)) {
				holder.itemView.setVisibility(View.VISIBLE);
				holder.showNoSearchResult();
			}
			else if (error != null && error.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.EMPTY_COMMENT_RESPONCE) {
				holder.showNoComments();
			}
			else if (error != null) {
				holder.showNoInternet();
			}
			else {
				// For adapters that hide the empty message, an empty or null search query leaves
				// the row invisible instead of showing loading.
				if (isEmptyMessageHidden() && context instanceof SearchBlockFragment.SearchQueryProvider && (((SearchBlockFragment.SearchQueryProvider) context).getQuery() == null || ((SearchBlockFragment.SearchQueryProvider) context).getQuery().length() == 0) ) {
					holder.itemView.setVisibility(View.INVISIBLE);
				} else {
					holder.showLoading();
					if (error == null && callback != null) {
						callback.onEmpty();
					}
				}
			}

		} else if (holder.getViewType() == 1) {
			// This fires every time the footer is bound, so scrolling to the end requests the next
			// page.
			if (callback != null) {
				callback.onLoadMore();
			}
		} else if (holder.getViewType() == 20) {
			bindHeader(holder);
		} else {
			// Minus one maps the adapter position past the header to the cursor row.
			bindItem(holder, position - 1, loadMoreListener);

			if (holder.getViewType() == 5
					|| holder.getViewType() == 1
					|| holder.getViewType() == 6
					|| holder.getViewType() == 0) {
				android.view.ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
				lp.topMargin = 1;
				lp.bottomMargin = 1;

                // In a staggered grid, these rows span all columns.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
			}
		}
	}

	/**
	 * Создает RecyclerViewHolder соответствующего ViewType
	 */
	@NonNull
	@Override
	public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		LOG.d(String.valueOf(viewType));
		RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(viewGroup, viewType);
		// Type 5 rows get no side margins.
		if (viewType == 5) {
			android.view.ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
			lp.leftMargin = 0;
			lp.rightMargin = 0;
			holder.itemView.setLayoutParams(lp);
		}
		return holder;
	}

	/**
	 * Возвращает значения строки из курсора
	 */
	public ContentValues getRowValues(int position) {
		
		if (position >= cursor.getCount()) {
			return null;
		}

		ContentValues values = new ContentValues(cursor.getColumnCount());
		if (!cursor.moveToPosition(position)) {
			return null;
		}
		
		DatabaseUtils.cursorRowToContentValues(cursor, values);

		return values;
	}

	/**
	 * The error is cleared first so the footer is counted again. The query is built before
	 * applyLoadResult() because reloadCursor() compiles it.
	 */
	public void refresh(@NonNull LoadResult result) {
		error = null;
		createQuery();
		applyLoadResult(result);
	}

	/** The list as first shown (and after a sort change): as refresh, its query built and read. */
	public void setInitialState(@NonNull LoadResult result) {
		refresh(result);
	}

	/** The list fragment resumed: the stored rows are read again. */
	public void applyResult(@NonNull LoadResult result) {
		applyLoadResult(result);
	}

	/** The list fragment is going away: the cursor is closed. */
	public void release() {
		clearCursor();
	}

	/**
	 * The adapter owns its cursor: the previous one is closed whenever it is replaced, including
	 * with null.
	 */
	protected final void setCursor(Cursor cursor) {
		if (this.cursor != null) {
			this.cursor.close();
		}
		this.cursor = cursor;
		if (this.cursor != null) {
			this.cursor.moveToFirst();
		}
	}
	
	/**
	 * This is a linear scan over all rows and returns -1 when no row has the type.
	 */
	public int findPositionForViewType(int viewType) {
		
		for(int i = 0; i < getItemCount(); i++) {
			if (viewType == getItemViewType(i)) {
				return i;
			}
		}
		return -1;
	}

    public void observeNewsState(long newsId, int newsType, Consumer<Boolean> consumer) {

	    // The read-state lookup runs through the repository. Errors go to printStackTrace, not to
	    // the consumer.
	    final d_2<Boolean> readNewsStateSingle = d_2.b(() -> repository.isNewsRead(newsId, newsType));

        disposables.add(
                readNewsStateSingle
                        .b(io.reactivex.schedulers.Schedulers.io())
                        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .a(consumer, Throwable::printStackTrace)
        );
    }

    /**
     * The base for adapters with an empty header and no extra rows.
     */
    public static abstract class AbstractListAdapterBaseImpl extends AbstractListAdapter {
        public AbstractListAdapterBaseImpl(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
            super(context, disposables);
        }

        @Override
        protected void bindHeader(ru.pelraro.contentapps.engine.utils.RecyclerViewHolder holder) {

        }

        @Override
        protected int getExtraRowCount() {
            return 0;
        }

        /** Binds a data row under the name some lists use; bindItem hands its rows here. */
        protected void bindViewHolder(ru.pelraro.contentapps.engine.utils.RecyclerViewHolder holder, int position,
                                      Analytics.AnalyticsListener loadMoreListener) {
        }
    
        /** The older adapters' constructor: the second argument is their owner id (unused here); the adapter keeps its own disposables. */
        public AbstractListAdapterBaseImpl(Context context, long ownerId) {
            this(context, new io.reactivex.disposables.CompositeDisposable());
        }

        /** The older adapters tell whether the list pages on (a load-more footer). */
        protected boolean isRefreshable() {
            return false;
        }

        @Override
        protected boolean hasFooter() {
            return isRefreshable();
        }

        /** Rows the older adapters put before the data (informational; the header row is the base's). */
        protected int getHeaderCount() {
            return 0;
        }

        /** The older adapters build their queries here. */
        protected void prepareQueries() {
        }

        @Override
        protected void createQuery() {
            prepareQueries();
        }

        /** The older adapters' view type of a data row (zero-based). */
        protected int resolveViewType(int position) {
            return 2;
        }

        @Override
        protected int getDataViewType(int position) {
            return resolveViewType(position);
        }

        /** The older adapters bind a data row here. */
        protected void bindRow(RecyclerViewHolder holder, int position, ru.pelraro.mailnews.arch.deprecated.DataAdapter.DataRowListener rowListener) {
        }

        @Override
        protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {
            bindViewHolder(holder, position, loadMoreListener);
            bindRow(holder, position, loadMoreListener == null ? null : loadMoreListener::onImageShown);
        }

        /** The older adapters' name of getItemClass. */
        public Class getBeanClass() {
            return null;
        }

        @Override
        public Class getItemClass() {
            return getBeanClass();
        }

        /** The values of a data row (null past the end). */
        protected ContentValues getRow(int position) {
            return getCursor() == null ? null : getRowValues(position);
        }

        /** The older adapters' layout mode: 1 compact, 0 normal. */
        protected int getLayoutMode() {
            return isCompactMode() ? 1 : 0;
        }
    }

    private Object headerItem;

    /** The item the header row (position 0) shows, such as a notice; null when it shows none. */
    public void setHeaderItem(Object headerItem) {
        this.headerItem = headerItem;
    }

    public Object getHeaderItem() {
        return headerItem;
    }

    /** Drops the header row's item (dismissed, or the list reloads); the row stays, empty. */
    public void removeHeaderItem() {
        headerItem = null;
    }

    /**
     * The position of the row showing the item at index: 0 is the header's item (position 0, or
     * -1 when the header shows none), others are the rows after the header, -1 past the end.
     */
    public int findItemPosition(int index) {
        if (index == 0) {
            return headerItem != null && getItemCount() > 1 ? 0 : -1;
        }
        return index < getItemCount() ? index : -1;
    }

    /** The load's error the placeholder and footer rows show; null clears it (as clearError). */
    public void setError(ru.pelraro.mailnews.arch.deprecated.Error error) {
        this.error = error;
    }
}
