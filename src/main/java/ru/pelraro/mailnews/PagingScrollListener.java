/*
 * Watches list scrolling to tell when a fling nears the end of the list, and works out the next
 * page number. onScrollStateChanged arms the check only while flinging. onScroll disarms it once
 * fewer than two thresholds of items remain below the visible ones.
 */
package ru.pelraro.mailnews;

import android.util.Log;
import android.widget.AbsListView;

public final class PagingScrollListener implements AbsListView.OnScrollListener 
{
	/**
	 * Shared instance, set only by create().
	 */
	public static PagingScrollListener instance;
	public static void create()
	{
		instance = new PagingScrollListener();
	}

	int threshold = 0;
	int lastPage = -1;
	PagingListener pagingListener;
	boolean loading = false;

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	{
		int last = firstVisibleItem + visibleItemCount;
		if (loading && (totalItemCount - last < threshold * 2)) 
		{
			loading = false;
			// Example: with threshold 10, 95 items and last 82, 13 is below 20, so page = 95 / 10
			// = 9.
			int page = totalItemCount / threshold;
			Log.d("Paging", "loadNext " + page + ",last=" + last + " bottom=" + (totalItemCount - last));
			lastPage = page;
			if (pagingListener != null) 
			{
				PagingListener listener = pagingListener;
			}
		}	
	}

	@Override 
	public final void onScrollStateChanged(AbsListView view, int scrollState) 
	{	
		loading = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
	}
}
