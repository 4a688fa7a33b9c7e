/*
 * Handles taps from the news widget. On API 16 and up it reads the widget's category. A
 * lock-screen widget starts ProxyActivity, which can show over the keyguard; a home-screen widget,
 * or any older device, opens the article directly. On the direct path only the article action
 * opens anything, while the proxy path forwards every action, including weather.
 */
package ru.pelraro.mailnews;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import ru.pelraro.activity.Article;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.widget.AppWidgetBase;

public class WidgetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		AppWidgetBase.NewsEntry entry = (AppWidgetBase.NewsEntry) intent.getSerializableExtra("articles");
		
		if (Build.VERSION.SDK_INT >= 16) {
			// getAppWidgetOptions needs API 16, and widget_id defaults to -1 when absent.
			int widgetId = intent.getIntExtra("widget_id", -1);
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			Bundle options = manager.getAppWidgetOptions(widgetId);
			int category = options.getInt("appWidgetCategory", -1);
			// Category 2 is treated as the lock screen; a missing category reads -1 and takes the
			// direct path.
			boolean isLockWidget = (category == 2);	
			
			try {
				if (isLockWidget) {
					Intent intentActivity = new Intent(context, ProxyActivity.class);
					if ("ru.pelraro.widget.ACTION_RUN_ARTICLE".equals(action)) {
						// An article tap without an entry is dropped instead of starting the proxy
						// with nothing to open.
						if (null == entry) {
							return;
						}
						intentActivity.putExtra("articles", entry);
					}
					intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// NEW_TASK is required to start an activity from a receiver. NO_HISTORY and
					// EXCLUDE_FROM_RECENTS keep the proxy off the back stack and out of the
					// recents list.
					intentActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intentActivity.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intentActivity.setAction(action);
					
					context.startActivity(intentActivity);
				} else {
					openArticleFromWidget(context, action, entry);
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		} else {
			openArticleFromWidget(context, action, entry);
		}
	}
	
	private static void openArticleFromWidget(Context context, String action, AppWidgetBase.NewsEntry entry) {
		try {
			if (action.equals("ru.pelraro.widget.ACTION_RUN_ARTICLE")) {
				if (entry == null) {
					return;
				}
				// Fragments are destroyed only when no Article instance exists, whereas
				// ArticleOpener always destroys them.
				if (Article.getInstance() == null) {
					Article.destroyFragments();
				}
				// The application context is passed because the receiver's own context is only
				// valid during onReceive.
				Article.openFromPush(context.getApplicationContext(), new ArticleArray.ArticleInfo(entry.id, entry.title, entry.preview, entry.date, ArticleArray.ArticleType.TEXT));
			} 
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
