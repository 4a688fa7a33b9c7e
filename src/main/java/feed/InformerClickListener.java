/*
 * One listener class serves three informer views, picking by type: 0 passes the item's weather to
 * onInformerSelected, 1 passes usd to onInformerDetails, and every other value passes eur to
 * onCurrencyClicked.
 */
package feed;

import android.view.View;

public final class InformerClickListener implements View.OnClickListener {
	
		public final int type;
	
		public final InformersViewHolder owner;
		public final NewsItem.Informers item;
		
		@Override 
		public final void onClick(View view) {
		    switch (type) {
		    case 0:
		    	owner.listener.onInformerSelected(item.weather);
		    	return;
		    case 1:
		    	owner.listener.onInformerDetails(item.usd);
		    	return;
		    default:
		    	owner.listener.onCurrencyClicked(item.eur);
		    	return;
		    }
		}
		
		public InformerClickListener(InformersViewHolder owner, NewsItem.Informers item, int type) {
			this.type = type;
			this.owner = owner;
			this.item = item;
		}
	
}
