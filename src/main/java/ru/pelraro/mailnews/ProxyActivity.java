/*
 * Shows over the lock screen, reads the news entry from the intent, and hands it to an
 * ArticleOpener that runs 500 ms later on the main thread.
 */
package ru.pelraro.mailnews;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import ru.pelraro.widget.AppWidgetBase;

public class ProxyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before any content is set, so it has to stay ahead of any
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// The entry is null for the weather action, whose branch in ArticleOpener does not read
		// it.
		AppWidgetBase.NewsEntry entry = (AppWidgetBase.NewsEntry) getIntent().getSerializableExtra("articles");
		Handler handler = new Handler();
		handler.postDelayed(new ArticleOpener(this, entry), 500);
	}
}
