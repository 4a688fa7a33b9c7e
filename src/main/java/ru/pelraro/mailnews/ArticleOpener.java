/*
 * Runs on the proxy activity's handler after a delay. It either opens the given news entry as a
 * text article or starts the main screen with the weather location extras, depending on the
 * intent's action.
 */
package ru.pelraro.mailnews;

import ru.pelraro.activity.Article;
import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.widget.AppWidgetBase;

final class ArticleOpener implements Runnable {

	final ProxyActivity activity;
	final AppWidgetBase.NewsEntry entry;
	
	ArticleOpener(ProxyActivity activity, AppWidgetBase.NewsEntry entry) {
		this.activity = activity;
		this.entry = entry;
	}
	
	@Override
	public final void run() {
		// Any action other than the two checked here does nothing.
		if (activity.getIntent().getAction().equals("ru.pelraro.widget.ACTION_RUN_ARTICLE")) {
			Article.destroyFragments();
			Article.openFromPush(activity,
        			new ArticleArray.ArticleInfo(entry.id, entry.title, entry.preview, entry.date, ArticleArray.ArticleType.TEXT));
		} else if (activity.getIntent().getAction().equals("ru.pelraro.widget.ACTION_RUN_WEATHER")) {
			// geoId falls back to -1 when the extra is absent, and geoCity may be null.
			Main.startWithFrom(activity, 20, activity.getIntent().getLongExtra("geoId", -1L), activity.getIntent().getStringExtra("geoCity"));
		}
	}
}
