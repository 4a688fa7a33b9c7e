/*
 * Routes an incoming intent to the right screen and then closes itself. A data URL is normalised,
 * then classified off the main thread by ArticleUrlChecker. On success the detected type opens a
 * rubric feed, an article, a story, the main page or a web view, mostly stacked over
 * MainBlocksActivity so that Back leads to the main screen. A widget launch opens the article
 * carried in its extras, and any other intent simply finishes.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.TaskStackBuilder;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.Locale;

import ru.pelraro.contentapps.engine.ArticleUrlChecker;
import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "ProxyActivity")
public class ProxyActivity extends Activity {

	private static final String DEBUG_TAG = "DEBUG" + "_PROXY_ACTIVITY";
	
	private static final Log LOG = Log.getLog(ProxyActivity.class);

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LOG.d("onCreate");
		// These flags let the activity appear over the lock screen and dismiss the keyguard when
		// it starts from a link or widget.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		// The stored last page is reset to 0 on every launch, before any routing decision.
		SettingsManager.getInstance().setLastPage(0);
		final String action = getIntent().getAction();

		String from = getIntent().getStringExtra("ru.pelraro.contentapps.engine.activity.ArticleBase_EXTRA_FROM");
		LOG.d("from: " + from);
		SupportActivityDelegate.Through throught = null;
		if (!TextUtils.isEmpty(from)) {
			// The extra must hold the exact name of a Through constant, because valueOf throws for
			// any other non-empty string.
			throught = SupportActivityDelegate.Through.valueOf(from);
		}
		
		if (this.getIntent().getData() != null) {
			String url = this.getIntent().getData().toString();
			LOG.d("url data = " + url);
			// An empty data string finishes the activity without starting anything.
			if (url == null || TextUtils.isEmpty(url)) {
				this.finish();
				return;
			}
			if (url.startsWith("rumailmailnews://")) {
				url = url.substring("rumailmailnews://".length());
			}
			if (!(url.contains("http://") || url.contains("https://"))) {
				url = String.format(Locale.US, "http://%s", url);
			}
			if (url.contains("?")) {
				url = url.substring(0, url.indexOf("?"));
			}
			// A trailing slash is added unless the path already ends in html, so host/a.html stays
			// as it is.
			if (!(url.endsWith("/") || url.endsWith("html"))) {
				url += "/";
			}

			final ArticleUrlChecker articleChecker = new ArticleUrlChecker();

			// Copies every extra of the incoming intent and serves as the bottom of the back stack
			// for the article, story and web view routes.
			final Intent mainIntent = new Intent(this, MainBlocksActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.putExtras(getIntent());

			final AsyncTask<String, Void, Boolean> asyncTask =
					new AsyncTask<String, Void, Boolean>() {
						// Keeps the normalised URL so the failure branch can tell whether a link
						// was given at all.
						private String resolvedUrl;
						@Override
						protected Boolean doInBackground(String... params) {
							resolvedUrl = params[0];
							// Runs on a background thread, and the checker also records the URL
							// type and article id that handleResult reads later on the main
							// thread.
							return articleChecker.checkUrl(resolvedUrl, ProxyActivity.this);
						}

						@Override
						protected void onPostExecute(final Boolean result) {
							handleResult(result);
						}

						protected void handleResult(final Boolean result) {
							// The type switch runs only when the task was not cancelled and the
							// checker returned true.
							if (!this.isCancelled() && result) {
								switch (articleChecker.getUrlType()) {
								// Here the checker's article id is looked up as a rubric id, and
								// an unknown id falls back to the main rubric. The feed starts
								// with the splash flag and a SideBarItem for that rubric.
								case RUBRIC_ID: {
									final Intent intent = new Intent(ProxyActivity.this, MainBlocksActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtras(getIntent());
									intent.putExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", true);
									RubricBase rubric = SortedRubrics.getInstance().findRubric(articleChecker.getArticleId());
									if (rubric == null) {
										rubric = RubricBase.getMain();
									}
									SideBarItem last = new SideBarItem(rubric, 0, true);
									intent.putExtra("ru.pelraro.malinews.extra.PARAM", last);
									startActivity(intent);
									break;
								}
								case GALLERY_ID: {
									new ArticleBase.ArticleLauncher(ProxyActivity.this, articleChecker.getArticleId(), ArticleArray.ArticleType.GALLERY)
										.setFinishCurrent(false)
										.setParentContext(true)
										.setTaskStackBuilder(
												TaskStackBuilder
														.create(ProxyActivity.this)
														.addNextIntent(mainIntent))
										.start();
									break;
								}
								// Infographics open with the gallery article type, the same as
								// galleries.
								case INFOGRAPHICS_ID: {
									new ArticleBase.ArticleLauncher(ProxyActivity.this, articleChecker.getArticleId(), ArticleArray.ArticleType.GALLERY)
										.setFinishCurrent(false)
										.setParentContext(true)
										.setTaskStackBuilder(
												TaskStackBuilder
														.create(ProxyActivity.this)
														.addNextIntent(mainIntent))
										.start();
									break;
								}
								case NEWS_ID: {
									new ArticleBase.ArticleLauncher(ProxyActivity.this, articleChecker.getArticleId(), ArticleArray.ArticleType.TEXT)
										.setFinishCurrent(false)
										.setParentContext(true)
										.setTaskStackBuilder(
												TaskStackBuilder
												.create(ProxyActivity.this)
												.addNextIntent(mainIntent))
										.start();
									break;
								}
								case VIDEO_ID: {
									new ArticleBase.ArticleLauncher(ProxyActivity.this, articleChecker.getArticleId(), ArticleArray.ArticleType.VIDEO)
										.setFinishCurrent(false)
										.setParentContext(true)
										.setTaskStackBuilder(
												TaskStackBuilder
													.create(ProxyActivity.this)
													.addNextIntent(mainIntent))
										.start();
									break;
								}
								case STORY_ID: {
									// Opens the story above the main screen through the task stack
									// builder, with CLEAR_TOP set on the story intent.
									final Intent intent = new Intent(ProxyActivity.this, StoryMainPage.class);
									intent.putExtra("ru.pelraro.mailnews.extra.ID", articleChecker.getArticleId());
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									TaskStackBuilder.create(ProxyActivity.this).addNextIntent(mainIntent).addNextIntent(intent)
											.startActivities();
									break;
								}
								case MAIN_PAGE:
									// The main page opens with no extra back stack entry, carrying
									// the incoming extras plus the splash flag.
									final Intent intent = new Intent(ProxyActivity.this, MainBlocksActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.putExtras(getIntent());
									intent.putExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", true);
									startActivity(intent);
									break;
								default: {
									// Unrecognised types open the original data string in the web
									// view, not the normalised URL, with id 0.
									Intent intentSAWA = new Intent(ProxyActivity.this, StandAloneWebViewActivity.class);
									intentSAWA.putExtra(
											"ru.pelraro.malinews.extra.PARAM", getIntent().getData().toString());
									intentSAWA.putExtra("ru.pelraro.mailnews.extra.ID", 0L);
									TaskStackBuilder
											.create(ProxyActivity.this)
											.addNextIntent(mainIntent)
											.addNextIntent(intentSAWA)
											.startActivities();
									break;
								}
								}
							}
							else if (resolvedUrl != null && !TextUtils.isEmpty(resolvedUrl)) {
								// Runs when the check is cancelled or fails but a URL was
								// resolved, and shows the raw link in the web view above the main
								// screen.
								Intent intentSAWA = new Intent(ProxyActivity.this, StandAloneWebViewActivity.class);
								intentSAWA.putExtra(
										"ru.pelraro.malinews.extra.PARAM", getIntent().getData().toString());
								intentSAWA.putExtra("ru.pelraro.mailnews.extra.ID", 0L);
								TaskStackBuilder
										.create(ProxyActivity.this)
										.addNextIntent(mainIntent)
										.addNextIntent(intentSAWA)
										.startActivities();
							}
							
							// The proxy finishes after every outcome, including one that started
							// nothing, and it stays alive only while the check runs.
							ProxyActivity.this.finish();
						}

					};

			// onCreate returns right away, and all routing and finishing happen in handleResult
			// once the background check completes.
			asyncTask.execute(url);
		}
		else if (SupportActivityDelegate.Through.WIDGET == throught) {
			// A widget passes the article as a serializable ArticleInfo under the extra+id key.
			ArticleArray.ArticleInfo info = (ArticleArray.ArticleInfo) getIntent().getSerializableExtra("extra+id");
			try {
				// A null action makes equals throw, and the catch below turns that into finish, as
				// it does for any launcher failure.
				if (action.equals("ru.pelraro.widget.ACTION_RUN_ARTICLE")) {
					// Unlike the link routes, this launch sets no task stack, so no main screen is
					// placed beneath the article.
					new ArticleBase.ArticleLauncher(this, info)
								.setFinishCurrent(false)
								.setParentContext(true)
								.start();
				} else {
					finish();
				}
			} catch (final Throwable e) {
				e.printStackTrace();
				finish();
			}
		}
		else {
			// Intents with no data and no widget origin close the proxy without showing anything.
			finish();
		}
	}
	
}
