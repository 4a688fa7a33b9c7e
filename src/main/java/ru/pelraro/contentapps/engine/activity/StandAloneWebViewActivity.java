/*
 * Shows one URL in a WebViewFragment on its own screen. The screen is launched through start with
 * a URL, an id and a section. handleIntent stores the intent, normalizes the URL with
 * AppUtils.prepareUrl, reports widget-launch actions to Analytics, picks a share title by matching
 * parts of the URL, and reuses the fragment already registered under its tag or adds a new one.
 * The sidebar menu is given item id 101, and selecting any item shares the URL when one is set.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import generated.app.engine.shared.LayoutIds;
import generated.app.engine.shared.StringIds;
import generated.app.engine.shared.ViewIds;

import ru.pelraro.contentapps.engine.fragment.WebViewFragment;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.deprecated.Analytics;

public class StandAloneWebViewActivity extends SideBarActivity.SideBarActivityImpl {

	public static void start(final Context context, String url, long id, int section, boolean shouldFinish) {
		final Intent starter = new Intent(context, StandAloneWebViewActivity.class);

		starter.putExtra("ru.pelraro.malinews.extra.PARAM", url);
		starter.putExtra("ru.pelraro.mailnews.extra.ID", id);
		starter.putExtra("extra_section", section);
		
		context.startActivity(starter);
		// The caller is closed only when shouldFinish is set and the context really is an
		// Activity.
		if (shouldFinish && context instanceof Activity)
			((Activity) context).finish();
	}

	private String url;
    /**
     * Stays empty when the URL matches none of the known patterns.
     */
    private String title = "";
	private WebViewFragment webFragment;
	
	public void shareLink(final String text, final String url) {
		AppUtils.share(this, text, url, getString(StringIds.share_link));
	}
	
	private void handleIntent(final Intent intent){	
		
		// Stored first so that every later getIntent call in this method sees the same intent.
		setIntent(intent);
		
		if(getIntent().getExtras() != null) {
			url = getIntent().getExtras().getString("ru.pelraro.malinews.extra.PARAM");
			url = AppUtils.prepareUrl(url);
		}

		
		// The section defaults to -1 when the extra is absent.
		int section = getIntent().getExtras().getInt("extra_section", -1);

		String action = getIntent().getAction();
		if (!TextUtils.isEmpty(action)) {
			// Only the weather and currency widget actions are reported, each with its widget type
			// extra. Any other action is ignored.
			switch (action) {
				case "ru.pelraro.mailnews.action.RUN_WIDGET_WEATHER":
					Analytics.onWeatherWidgetOpened(this, getIntent().getStringExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE"));
					break;

				case "ru.pelraro.mailnews.action.RUN_WIDGET_CURRENCY":
					Analytics.onCurrencyWidgetOpened(this, getIntent().getStringExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE"));
					break;
			}
		}

		if (!TextUtils.isEmpty(url)) {
            // The first matching substring wins. For example, a URL containing both "currency" and
            // "weather.portal.example" gets the currency title.
            if (url.contains("maps.portal.example")) {
                this.title = getString(StringIds.page_jamup_title);
            } else if (url.contains("currency")) {
                this.title = getString(StringIds.page_currency_title);
            } else if (url.contains("weather.portal.example")) {
                this.title = getString(StringIds.page_weather_title);
            } else if (url.contains("tv.portal.example")) {
                this.title = getString(StringIds.page_program_title);
            }
        }

		// After recreation, the fragment manager has already restored the fragment under this tag,
		// so it is reused rather than adding a second instance.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("TAG_SAWAWEBVIEWFRAGMENT");
		if(fragment instanceof WebViewFragment){
			webFragment = (WebViewFragment) fragment;
		} else {
			webFragment = WebViewFragment.newInstance(url, section);
			getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment, webFragment, "TAG_SAWAWEBVIEWFRAGMENT").commit();
		}	
	
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        resetAppBarLayout();
        // Applies AppBarLayout's enter-always scroll flag after the app bar is reset.
        setAppBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

        handleIntent(getIntent());

	}

	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        final LinkRouter router = getSidebar();
        router.attachMenu(menu);
        router.setEnabled(false);
        router.setTitle((String) null);
        // The menu gets a single item with id 101.
        router.setMenuItems(new int[]{101});
		
		return true;
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any selected item triggers sharing. An empty URL, or an exception during sharing,
		// returns false so the selection counts as not handled.
		if (!TextUtils.isEmpty(url)) {
			try {
				shareLink(url, title);
			} catch (Throwable th) {
				th.printStackTrace();
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return webFragment;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public int getContentLayoutId() {
		return LayoutIds.stand_alone_web_view_activity;
	}
}
