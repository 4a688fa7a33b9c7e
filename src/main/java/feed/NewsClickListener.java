/*
 * Handles taps on a favorite-news row for its owner holder: type 0 serves the row itself, and any
 * other type, which the owner uses for the action icon, toggles. Both paths work on the owner's
 * viewState and NewsItemListener.
 */
package feed;

import android.view.View;

import app.suggest.ui.SelectionMode;

public final class NewsClickListener implements View.OnClickListener {
	
		public final int type;
	
		public final FavoriteNewsViewHolder owner;
		public final NewsItem.NewsArticle item;
		
		@Override 
		public final void onClick(View view) {
		    switch (type) {
		    case 0: {
		    	// A COMMON or still-null state takes the open path below.
		    	SelectionMode state = owner.viewState;
		    	// Outside of selection mode a click opens the item, otherwise it toggles the selection.
		    	if (state != SelectionMode.SELECTED && state != SelectionMode.UNSELECTED) {
		    		owner.clickListener.onItemClick(item);
		    	} else {
		    		owner.toggleSelection(item);
		    	}
		    	return;
		    }
		    default: {
		    	// On this path onStateChanged is called twice with the same mode: once inside
		    	// toggleSelection and once below.
		    	owner.toggleSelection(item);
		    	FavoriteNewsViewHolder.NewsItemListener listener = owner.clickListener;
		    	SelectionMode state = owner.viewState;
		    	listener.onStateChanged(item, state);
		    	return;
		    }
		    }
		}
		
		public NewsClickListener(FavoriteNewsViewHolder owner, NewsItem.NewsArticle item, int type) {
			this.type = type;
			this.owner = owner;
			this.item = item;
		}
	
}
