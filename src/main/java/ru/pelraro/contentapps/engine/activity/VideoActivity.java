/*
 * Plays a video page inside a WebView, opened either by a stored article id or by a raw URL. An id
 * is looked up in the database, and it takes precedence over a URL if both extras are present. The
 * activity finishes at once when no usable URL results. Pages on the YouTube host get top padding
 * equal to the status bar height. Fullscreen video swaps the player view into the container and
 * swaps the WebView back when it ends. The share menu item appears only when an article was
 * loaded, and WebView pause, resume and teardown follow the activity lifecycle.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import ru.pelraro.contentapps.engine.ResourceIds.LayoutIds;
import ru.pelraro.contentapps.engine.ResourceIds.StringIds;
import ru.pelraro.contentapps.engine.ResourceIds.ViewIds;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.dialogs.SharingDialogFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.sidebar.SideBarActionBar;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.NewsUtils;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "VideoActivity")
public class VideoActivity extends BaseFragmentActivity {

	private static final Log LOG = Log.getLog(VideoActivity.class);

	private static final Uri YOUTUBE_URI = Uri.parse("https://www.youtube.com/");
	private static final Uri NEWSTUBE_URI = Uri.parse("https://www.newstube.ru");

	private CoordinatorLayout coordinatorLayout;
	private Toolbar toolbar;
	private SideBarActionBar sideBar;
	private WebView webView;
	private RelativeLayout videoContainer;

	private ProgressBar progressBar;
	private LayoutParams fullScreenParams;
	private WebChromeClient.CustomViewCallback customViewCallback;

	private ArticleVideoBean article;
	private String videoUrl;

	/**
	 * Opens the player for a database article. setupWebView reads the "extra_id" extra.
	 */
	public static final void startById(Context context, long id) {
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra("extra_id", id);
		context.startActivity(intent);
	}

	/**
	 * Opens the player for a bare URL with no article, so sharing is not offered.
	 */
	public static final void startByUrl(Context context, String url) {
		Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra("extra_url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.ac_video);

		coordinatorLayout = (CoordinatorLayout) findViewById(ViewIds.coordinatorLayout);
		coordinatorLayout.setStatusBarBackgroundColor(Color.BLACK);

		toolbar = (Toolbar) findViewById(ViewIds.myToolBar);
		setupToolbar(toolbar);
		sideBar = new SideBarActionBar(this);

		progressBar = (ProgressBar) findViewById(ViewIds.media_progress_bar);
		webView = (WebView) findViewById(ViewIds.webview);
		videoContainer = (RelativeLayout) findViewById(ViewIds.video_webview_container);
		// One match-parent layout is reused both for the fullscreen custom view and for putting
		// the WebView back.
		fullScreenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		setupWebView();

	}

	@Override
	public boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item 101 is the share action handled in onOptionsItemSelected; it is added only when
		// setupWebView loaded an article.
		if (article != null) {
			sideBar.getMenuBuilder().setMenu(menu).setSideBarMode(false)
					.addMenuItems(new int[] { 101 });
		} else {
			sideBar.getMenuBuilder().setMenu(menu).setSideBarMode(false);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else if (item.getItemId() == 101) {
			shareVideo();
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	public void shareVideo() {

		// Sharing fields in order: URL, title, text preview, image.
		String[] text = new String[4];
		if (article != null) {
			text[0] = article.getUrl();
			text[1] = article.getTitle();
			text[2] = article.getTextPreview();
			text[3] = article.getImageA();
			long targetId = article.getNewsId();

			SharingDialogFragment
					.newInstance(
							6,
							"Видео",
							text[0],
							text[1],
							text[2],
							text[3],
							targetId)
					.show(getSupportFragmentManager(), SharingDialogFragment.class.getSimpleName());

		} else {
			// Reached when the player was opened by URL, so there is no article to share.
			NewsUtils.showToast(this, getString(StringIds.wait_for_loading_data));
		}
	}

	private void setupWebView() {
		if (getIntent().hasExtra("extra_id")) {
			DatabaseManagerBase db = DatabaseManagerBase.getInstance();
			article = db.getArticleVideo(getIntent().getExtras().getLong("extra_id"));
			// A missing article or one without a video URL closes the screen instead of showing an
			// empty player.
			if (article == null || TextUtils.isEmpty(article.getVideoUrl())) {
				finish();
				return;
			}
			videoUrl = article.getVideoUrl();
		} else if (getIntent().hasExtra("extra_url")) {
			videoUrl = getIntent().getStringExtra("extra_url");
		}

		if (TextUtils.isEmpty(videoUrl)) {
			finish();
			return;
		}

		Uri uri = Uri.parse(videoUrl);
		applyTopPadding(YOUTUBE_URI.getAuthority().equals(uri.getAuthority()));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.BLACK);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// Releases any custom view still shown before taking the new one, so only one view
				// is in fullscreen at a time.
				if (customViewCallback != null) {
					customViewCallback.onCustomViewHidden();
				}

				// Fullscreen video drops the YouTube top padding and fills the container edge to
				// edge.
				applyTopPadding(false);
				videoContainer.removeAllViews();
				videoContainer.addView(view, fullScreenParams);
				customViewCallback = callback;
				setUiVisibility(false, false);
				super.onShowCustomView(view, callback);
			}

			@Override
			public void onHideCustomView() {
				customViewCallback = null;
				videoContainer.removeAllViews();
				videoContainer.addView(webView, fullScreenParams);
				Uri uri = Uri.parse(videoUrl);
				// Restores the padding rule from setupWebView. Normalizing has not changed the
				// host, so the result is the same.
				applyTopPadding(uri.getAuthority().equals(YOUTUBE_URI.getAuthority()));
				setUiVisibility(true, false);
				super.onHideCustomView();
			}
		});

		// Runs after the padding check and the client setup, so only the loaded URL carries the
		// added parameter.
		videoUrl = normalizeUrl(videoUrl);

		webView.loadUrl(videoUrl);
	}

	private String normalizeUrl(String url) {
		Uri uri = Uri.parse(url);
		String authority = uri.getAuthority();
		if (NEWSTUBE_URI.getAuthority().equals(authority)) {
			uri = uri.buildUpon().appendQueryParameter("location", "mail_noadv").build();
		}
		url = String.valueOf(uri);
		LOG.d("post invalidate url. Url = " + url);
		return url;
	}

	private void applyTopPadding(boolean youtube) {
		if (youtube) {
			videoContainer.setPadding(0, UtilsBase.getStatusBarHeight(this), 0, 0);
		} else {
			videoContainer.setPadding(0, 0, 0, 0);
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Loading a blank page replaces the video page and stops its playback before the WebView
		// is destroyed.
		webView.loadUrl("about:blank");
		webView.destroy();
	}
}
