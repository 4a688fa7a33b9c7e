/*
 * Watches a list's scrolling and calls the registered listener once a fling brings the view near
 * the end of the list, recording a page number. A shared instance is kept in a static field set by
 * create().
 */
package ru.pelraro.mailnews;

import android.widget.AbsListView;

public class EndScrollListener implements AbsListView.OnScrollListener {

	int threshold = 0;
	EndReachedListener listener;
	int page = -1;
	boolean flinging = false;
	
	public static EndScrollListener instance;

	public static void create() {
		instance = new EndScrollListener();
	}

	public interface EndReachedListener{
		void onEndReached();
	}

	void notifyListener(){
		if(listener!=null)
			listener.onEndReached();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
       
		
    	// This counts the items left below the window and compares them with twice the threshold.
    	// For example, threshold 10, total 50, first 25 and visible 10 leave 15 items, which is
    	// under 20, so page becomes 5.
    	boolean threshReached = totalItemCount - (firstVisibleItem+visibleItemCount) < threshold*2;
        if(threshReached && (flinging))
        {
    		// Clearing the flag lets one fling notify only once.
    		flinging = false;
    		page = totalItemCount / threshold;
    		notifyListener();
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState){
		flinging = (scrollState == SCROLL_STATE_FLING);
	}
}
