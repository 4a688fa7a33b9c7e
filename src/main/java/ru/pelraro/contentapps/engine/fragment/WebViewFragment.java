/*
 * Shows the page named by the "url" argument in a SimpleWebView inside a container. After a failed
 * load of the main page it swaps in a no-internet view, and tapping that view puts the WebView
 * back and reloads. The URL is rewritten before the first load, and links to other hosts are
 * handed to SimpleWebView.loadByUrl. The WebView is made once per fragment instance, attached
 * again on each view creation, paused and resumed with the fragment, and destroyed in onDestroy.
 * Its chrome client swaps full-screen custom views into the container in place of the WebView.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.ctrl.SimpleWebView;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

public class WebViewFragment extends NamedFragment {

	/**
	 * Kept across onCreateView calls; only onDestroy clears it, so a new view hierarchy reuses the
	 * loaded page.
	 */
	private SimpleWebView webView;
	/**
	 * Holds the rewritten URL, which the retry tap reloads and the same-host link check compares
	 * against.
	 */
	private String url;
	private FrameLayout videoLoadingView;
	private View rootView;
	private ViewGroup webContainer;
	private RecyclerViewHolder errorHolder;
	/**
	 * One shared params object fills the container for each view placed in it: WebView, error view
	 * or custom view.
	 */
	private ViewGroup.LayoutParams matchParentParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		rootView = inflater.inflate(R.layout.fragment_web_view, container,
				false);
		webContainer = (ViewGroup) rootView
				.findViewById(R.id.web_view_container);
		// The error view is built for each new view hierarchy in its no-internet state but is only
		// added to the container after a failure.
		errorHolder = RecyclerViewHolder.createViewHolder(webContainer, 0);
		errorHolder.showNoInternet();
		errorHolder.itemView.setTag(errorHolder);
		// Tapping the error view retries loading the page
		errorHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry puts the WebView back in place of the error view and reloads the stored
				// URL; if that throws, the host activity is closed.
				try {
					if (webContainer != null) {
						webContainer.removeAllViews();
						webContainer.addView(webView, matchParentParams);
						webView.loadUrl(url);
					}
				} catch (Throwable t) {
					t.printStackTrace();
					getActivity().finish();
				}
			}
		});
		// Transparent frame handed to the WebView as its video loading view. setBackground needs
		// API 16, so older versions use setBackgroundDrawable.
		videoLoadingView = new FrameLayout(getContext());
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			videoLoadingView.setBackground(new ColorDrawable(Color.TRANSPARENT));
		else
			videoLoadingView
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ThemeUtils.applyViewBackgrounds(webContainer);
		// Requires arguments holding "url", as newInstance supplies; without them this line
		// throws.
		url = args.get("url").toString();
		// URLs containing this host string get a webview parameter set to 1 through
		// ServerConfig.buildMultiValueUrl.
		if (url.contains("pelraro.ru"))
			url = ServerConfig.buildMultiValueUrl(url, "webview", "1")
					.toString();
		// Mobile hosts are switched to their touch versions
		if (url.contains("https://m."))
			url = "https://touch." + url.substring("https://m.".length());
		if (url.contains("http://m."))
			url = "http://touch." + url.substring("http://m.".length());
		// First creation of the WebView and its clients; the else branch only moves the existing
		// view into the new container.
		if (webView == null) {
			webView = (SimpleWebView) new SimpleWebView(getActivity());
			webView.setWebChromeClient(new WebViewChromeClient());
			// Alpha 0 makes the WebView transparent so the themed container background shows
			// through.
			webView.setBackgroundColor(0x00FFFFFF);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// The parameter shadows the field, so the fragment's URL is read through
					// WebViewFragment.this. Same-host links return false and load in this WebView.
					// Other hosts go to loadByUrl, and true stops the in-view load.
					boolean externalLink = !UtilsBase.isSameHost(
							WebViewFragment.this.url, url);
					if (externalLink) {
						((SimpleWebView) view).loadByUrl(url);
					}
					return externalLink;
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onReceivedError(WebView view,
						WebResourceRequest request, WebResourceError error) {
					super.onReceivedError(view, request, error);
					// Errors for sub-resources such as images are ignored; only a failure of the
					// URL the WebView is showing replaces it with the error view.
					if (webContainer != null)
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							if (request.getUrl().equals(
									Uri.parse(webView.getUrl()))) {
								webContainer.removeAllViews();
								webContainer.addView(errorHolder.itemView,
										matchParentParams);
							}
						} else {
							webContainer.removeAllViews();
							webContainer.addView(errorHolder.itemView,
									matchParentParams);
						}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					// Below M the request-based overloads are not called, so this one swaps in
					// the error view there.
					super.onReceivedError(view, errorCode, description, failingUrl);
					if (webContainer != null
							&& Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						webContainer.removeAllViews();
						webContainer.addView(errorHolder.itemView,
								matchParentParams);
					}
				}

				@Override
				public void onReceivedHttpError(WebView view,
						WebResourceRequest request,
						WebResourceResponse errorResponse) {
					super.onReceivedHttpError(view, request, errorResponse);
					// An HTTP error status for the page itself shows the same error view; error
					// statuses on other requests are ignored.
					if (webContainer != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							if (request.getUrl().equals(
									Uri.parse(webView.getUrl()))) {
								webContainer.removeAllViews();
								webContainer.addView(errorHolder.itemView,
										matchParentParams);
							}
						} else {
							webContainer.removeAllViews();
							webContainer.addView(errorHolder.itemView,
									matchParentParams);
						}
					}
				}
			});
			// A failure while applying settings is printed and the page still loads with whatever
			// settings were applied.
			try {
				WebSettings settings = webView.getSettings();
				settings.setDatabaseEnabled(true);
				settings.setUseWideViewPort(false);
				settings.setLoadsImagesAutomatically(true);
				settings.setJavaScriptEnabled(true);
				settings.setSupportZoom(false);
				settings.setDomStorageEnabled(true);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			webContainer.addView(webView, matchParentParams);
			webView.loadUrl(url);
		} else {
			// A View can have only one parent, so the kept WebView is detached from the old
			// hierarchy before being added to the new container.
			if (webView.getParent() instanceof ViewGroup)
				((ViewGroup) webView.getParent()).removeView(webView);
			webContainer.addView(webView, matchParentParams);
		}
		return rootView;
	}

	/**
	 * While a custom view is shown it replaces the WebView in the container and the host's UI is
	 * hidden; hiding it restores both.
	 */
	public class WebViewChromeClient extends WebChromeClient {

		@Override
		public void onHideCustomView() {
			if (webContainer != null && webView != null) {
				webContainer.removeAllViews();
				webContainer.addView(webView, matchParentParams);
				if (getActivity() instanceof BaseFragmentActivity)
					((BaseFragmentActivity) getActivity()).setUiVisibility(true, false);
			}
		}

		@Override
		public View getVideoLoadingProgressView() {
			// The same frame is returned on each call, so it is first detached from wherever the
			// WebView placed it before.
			if (videoLoadingView.getParent() instanceof ViewGroup)
				((ViewGroup) videoLoadingView.getParent())
						.removeView(videoLoadingView);
			return videoLoadingView;
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			if (webContainer != null) {
				webContainer.removeAllViews();
				webContainer.addView(view, matchParentParams);
				if (getActivity() instanceof BaseFragmentActivity)
					((BaseFragmentActivity) getActivity()).setUiVisibility(false, false);
			}
		}

	}

	/**
	 * Packs the arguments that onCreateView reads back, with url under "url".
	 */
	public static WebViewFragment newInstance(String url, int section) {
		WebViewFragment rf = new WebViewFragment();
		Bundle b = new Bundle();
		b.putString("url", url);
		b.putInt("section", section);
		rf.setArguments(b);
		return rf;
	}

	@Override
	public String getFragmentName() {
		return "WebViewFragment";
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the fragment's pause to the WebView so page activity is paused while the
		// fragment is not resumed.
		if (webView != null)
			webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null)
			webView.onResume();
	}

	@Override
	public void onDestroy() {
		// Detached and destroyed here, not in onDestroyView, because the WebView outlives view
		// recreation; the null field then makes the chrome client callbacks skip it.
		if (webView != null) {
			if (webView.getParent() instanceof ViewGroup)
				((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	private boolean customViewActive = false;

}
