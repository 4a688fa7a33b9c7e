/*
 * Lists every banner from the shared BannerManager under an action bar with the promo title.
 * onCreate sets the layout and sends back presses to a listener built with this activity. onResume
 * rebuilds the list each time the screen comes forward and sends item clicks to another listener.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.adapter.BannerAdapter;
import ru.pelraro.contentapps.engine.managers.BannerManager;
import ru.pelraro.contentapps.engine.widgets.ActionBar;

public class AllAppsPromoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.all_apps_promo_activity);
		ActionBar bar = (ActionBar) this.findViewById(ViewIds.action_bar);
		bar.setTitleText(ResourceIds.all_apps_promo);
		bar.setOnBackClickListener(new AllAppsPromoBackListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		ListView listView = (ListView) findViewById(android.R.id.list);
		BannerManager bm = BannerManager.getInstance();
		// A new adapter on each resume picks up banners that changed while the screen was hidden.
		final BannerAdapter bannerAdapter = new BannerAdapter(this, bm.getAllBanners());
		listView.setAdapter(bannerAdapter);
		listView.setOnItemClickListener(new AllAppsPromoItemClickListener(this));
		// The empty text shows only when there are zero banners; GONE keeps it from taking space
		// otherwise.
		emptyView.setVisibility(
				listView.getAdapter().isEmpty() ? View.VISIBLE : View.GONE);
		
	}
}
