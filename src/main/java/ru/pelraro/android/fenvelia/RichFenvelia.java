/*
 * Shows banners in a JavaScript-enabled WebView inside a RelativeLayout, using the same pipeline
 * as the text banner. sendRequest builds the query and starts a DataLoader, parseResponse turns
 * the JSON reply into sections and starts an ImageLoader, and createWebView and addControlView
 * build the children. Package-private fields carry the state shared with the receiver, handlers
 * and clients created in the field initialisers. closeByUser tears everything down, stopping all
 * loading and returning the view to its initial state before telling the listener.
 */
package ru.pelraro.android.fenvelia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.android.fenvelia.info.RequestInfo;
import ru.pelraro.android.fenvelia.models.AdImages;
import ru.pelraro.android.fenvelia.model.Banner;
import ru.pelraro.android.fenvelia.models.Section2;
import ru.pelraro.android.fenvelia.net.DataLoader;
import ru.pelraro.android.fenvelia.net.DataLoaderListener;
import ru.pelraro.android.fenvelia.net.ImageLoader;
import ru.pelraro.android.fenvelia.net.ImageLoaderListener;
import ru.pelraro.android.fenvelia.net.Tracker;
import ru.pelraro.android.fenvelia.parser.SectionParser;

/** 
 * RichMedia view class.
 * 
 * <p>Banner events are reported to the {@link RichFenveliaListener} set via <code>setCallback</code>.</p>
 * 
 */
public final class RichFenvelia extends RelativeLayout {
	
	/**
	 * May stay null; each callback call checks it.
	 */
	RichFenveliaListener listener;
	
	Activity activity;
	int placementId = 0;
	
	WebView webView;
	ControlView controlView = null;
	
	Section2 currentSection = null;
	Banner currentItem = null;
	/**
	 * closeByUser clears the current section only while this is true.
	 */
	Boolean sectionActive = false;
	
	ConnectivityManager connectivityManager;
	Tracker tracker;
	
	AdRequestParams requestParams = null;
	Boolean sectionClosed = false;
	/**
	 * closeByUser unregisters the receiver only when this is set.
	 */
	Boolean receiverRegistered = false;
	Boolean ready = true;
	
	SectionParser sectionParser = new SectionParser();
	BroadcastReceiver connectivityReceiver = new RichFenveliaNetworkReceiver(this);
	Handler startHandler = new RichFenveliaJsonHandler(this);
	Handler finishHandler = new RichFenveliaErrorHandler(this);
	Handler timeoutHandler = new RichFenveliaSectionHandler(this);
	
	RequestInfo requestInfo;
	DataLoader httpRequest;
	ImageLoader loader;
	
	DataLoaderListener requestListener = new RichFenveliaMessageSender(this);
	ImageLoaderListener jsonListener = new RichFenveliaEventSender(this);
	WebChromeClient chromeClient = new RichFenveliaChromeClient(this);
	WebViewClient webViewClient = new RichFenveliaWebViewClient(this);
	
	/**
	 * Parses the server response and starts loading the banners it describes.
	 */
	static void parseResponse(RichFenvelia fenvelia, String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a reply that is not JSON the listener gets onAdError without details, and json
			// stays null so nothing loads.
			fenvelia.tracker.queuePixel(594394);
			if (fenvelia.listener != null) {
				RichFenveliaListener callback = fenvelia.listener;
				e.toString();
				callback.onAdError();
			}
			json = null;
		}
		if (json != null) {
			try {
				// A JSON object the parser rejects is reported the same way, with its own pixel,
				// and the call ends.
				fenvelia.sectionParser.parse(json);
			} catch (JSONException e) {
				e.printStackTrace();
				fenvelia.tracker.queuePixel(594396);
				if (fenvelia.listener != null) fenvelia.listener.onAdError();
				return;
			}
			// A new loader is made for each response; closeByUser detaches and cancels it.
			fenvelia.loader = new ImageLoader(fenvelia.tracker);
			fenvelia.loader.setListener(fenvelia.jsonListener);
			fenvelia.loader.load(fenvelia.sectionParser);
		}
	}
	
	static void sendRequest(RichFenvelia fenvelia, AdRequestParams userParams) {
		// Built-in parameters win: a user key is added only when it is absent, with its value cast
		// to String and URL-encoded.
		Map<String, Object> params = new HashMap<String, Object>(fenvelia.requestInfo.getParams());
		
		if (userParams != null) {
			Iterator<?> iterator = userParams.getParams().entrySet().iterator();
			while (iterator.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
				if (!params.containsKey(entry.getKey()))
					params.put(entry.getKey(), URLEncoder.encode((String) entry.getValue()));
			}
		}
		
		Location location = fenvelia.requestInfo.getLocation();
		if (location != null)
			params.put("location", location.getLatitude() + "," + location.getLongitude());
		
		// Pairs are joined with & in HashMap iteration order, e.g. a=1&b=2; with no parameters the
		// query is empty.
		Iterator<?> iterator = params.entrySet().iterator();
		String query = "";
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
			if (!query.equals("")) {
				query += "&";
			}
			query += entry.getKey() + "=" + entry.getValue();
		}
		
		// onAdLoadStarted fires before the request is sent; placementId 0 selects the test path,
		// and any other value goes into the path.
		if (fenvelia.listener != null) fenvelia.listener.onAdLoadStarted();
		fenvelia.httpRequest = new DataLoader();
		fenvelia.httpRequest.setListener(fenvelia.requestListener);
		
		String requestUrl;
		if (fenvelia.placementId == 0) {
			requestUrl = "https://banners.example/mobile/test/?" + query;
		} else {
			requestUrl = "https://banners.example/mobile/" + fenvelia.placementId + "/?" + query;
		}
		fenvelia.httpRequest.load(requestUrl);
	}
	
	static void createWebView(RichFenvelia fenvelia) {
		// Uses the Activity as the WebView context, while the close button below uses the
		// application context.
		fenvelia.webView = new WebView(fenvelia.activity);
		fenvelia.webView.getSettings().setJavaScriptEnabled(true);
		fenvelia.webView.setWebChromeClient(fenvelia.chromeClient);
		fenvelia.webView.setWebViewClient(fenvelia.webViewClient);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Children added later draw on top, so addControlView must run after this for the button
		// to sit over the page.
		fenvelia.addView(fenvelia.webView, params);
	}
	
	/**
	 * Adds the close button if both of its images were loaded.
	 */
	static void addControlView(RichFenvelia fenvelia) {
		// No button is created unless both close images were loaded; when it is, it is pinned to
		// the top-right corner with 4 px margins.
		AdImages images = fenvelia.sectionParser.getImages();
		if (images != null && images.closeImage != null && images.closePressedImage != null) {
			Context applicationContext = fenvelia.activity.getApplicationContext();
			fenvelia.controlView = new ControlView(applicationContext, images.closeImage, images.closePressedImage);
			fenvelia.controlView.setOnClickListener(new RichFenveliaCloseClickListener(fenvelia));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.alignWithParent = true;
			params.addRule(ALIGN_PARENT_RIGHT);
			params.addRule(ALIGN_PARENT_TOP);
			params.width = LayoutParams.WRAP_CONTENT;
			params.height = LayoutParams.WRAP_CONTENT;
			params.topMargin = 4;
			params.bottomMargin = 4;
			params.rightMargin = 4;
			fenvelia.controlView.setLayoutParams(params);
			fenvelia.addView(fenvelia.controlView);
		}
	}
	
	/**
	 * Stops all loading, releases the web view and resets the state after the user closed the banner.
	 */
	static void closeByUser(RichFenvelia fenvelia) {
		// Expects a current section and item, which are dereferenced before any check; tracking
		// comes first because the state they hold is cleared below.
		fenvelia.tracker.queueByType(fenvelia.currentSection.items, "closedByUser");
		fenvelia.tracker.queueByType(fenvelia.currentItem.entries, "closedByUser");
		fenvelia.sectionClosed = false;
		if (fenvelia.receiverRegistered) {
			fenvelia.activity.unregisterReceiver(fenvelia.connectivityReceiver);
			fenvelia.receiverRegistered = false;
		}
		if (fenvelia.httpRequest != null) {
			fenvelia.httpRequest.setListener(null);
			fenvelia.httpRequest = null;
		}
		if (fenvelia.loader != null) {
			fenvelia.loader.setListener(null);
			fenvelia.loader.cancel();
			fenvelia.loader = null;
		}
		// The WebView is stopped, its clients are detached, and it is removed from the layout
		// before destroy is called; the field is nulled so createWebView can build a new one.
		if (fenvelia.webView != null) {
			fenvelia.webView.stopLoading();
			fenvelia.webView.clearView();
			fenvelia.webView.setWebChromeClient(null);
			fenvelia.webView.setWebViewClient(null);
			fenvelia.removeView(fenvelia.webView);
			fenvelia.webView.destroy();
			fenvelia.webView = null;
		}
		fenvelia.ready = true;
		// Section state is cleared, and the view hidden, only when a section was active.
		if (fenvelia.sectionActive) {
			fenvelia.currentSection.iterator.remove();
			fenvelia.currentSection = null;
			fenvelia.currentItem = null;
			fenvelia.sectionActive = false;
			fenvelia.setVisibility(View.INVISIBLE);
		}
		// Parsed sections and tracker state are reset, and the listener is told last, after the
		// view is back in its initial state.
		fenvelia.sectionParser.clear();
		if (fenvelia.tracker != null) {
			fenvelia.tracker.reset();
		}
		if (fenvelia.listener != null) {
			fenvelia.listener.onAdClosedByUser();
		}
	}
	
	/**
	 * Like the other constructors, this leaves activity, requestInfo and tracker unset; the static
	 * helpers dereference them, so they must be set before any helper runs.
	 */
	public RichFenvelia(Context context) {
		super(context);
	}
	
	public RichFenvelia(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RichFenvelia(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void setCallback(RichFenveliaListener listener) {
		this.listener = listener;
	}
	
}
