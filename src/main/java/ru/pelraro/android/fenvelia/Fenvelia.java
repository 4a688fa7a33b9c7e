/*
 * Shows text-and-icon banners in a RelativeLayout: requestAd builds a query and sends it,
 * parseResponse turns the JSON reply into sections and starts an ImageLoader, and showSection then
 * plays one named section item by item on a Timer, filling three text views and an icon.
 * Package-private fields hold the state shared with ConnectivityReceiver and with the helper
 * objects built in the field initialisers. The expected order is the Activity constructor,
 * setCallback, requestAd, then showSection once loading finishes. hideSection, or running out of
 * items, ends the section, hides the view and reports to the callback.
 */
package ru.pelraro.android.fenvelia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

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
 * Basic banner view class.
 * 
 * <p>Banner events are reported to the {@link FenveliaCallback} set via <code>setCallback</code>.</p>
 * 
 */
public final class Fenvelia extends RelativeLayout {
	
	/**
	 * May stay null; every callback call below checks it first.
	 */
	FenveliaCallback listener;
	
	Activity activity;
	/**
	 * Zero selects the test request path; any other value is put into the request path.
	 */
	private int placementId = 0;
	
	private TextView titleView = null;
	private TextView subtitleView = null;
	private TextView ctaView = null;
	private ImageView iconView = null;
	ControlView controlView = null;
	
	Section2 currentSection = null;
	Banner currentItem = null;
	/**
	 * True from the moment showSection finds a section until hideSection or showNextItem ends it;
	 * hideSection does nothing while it is false.
	 */
	private Boolean sectionActive = false;
	/**
	 * Created anew for each section because a cancelled java.util.Timer cannot schedule further
	 * tasks.
	 */
	private Timer timer = null;
	
	ConnectivityManager connectivityManager;
	Tracker tracker;
	
	/**
	 * requestAd resets this to null, and ConnectivityReceiver passes it on when the network
	 * returns.
	 */
	AdRequestParams requestParams = null;
	/**
	 * Set by requestAd when there is no active network; ConnectivityReceiver sends the request and
	 * clears it.
	 */
	Boolean waitingForNetwork = false;
	/**
	 * Tracks registration so requestAd unregisters only a registered receiver, since unregistering
	 * one that is not registered throws.
	 */
	private Boolean receiverRegistered = false;
	
	SectionParser sectionParser = new SectionParser();
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	Handler startHandler = new FenveliaDataHandler(this);
	Handler finishHandler = new FenveliaErrorHandler(this);
	Handler itemHandler = new FenveliaShowHandler(this);
	
	private DataLoaderListener requestListener = new FenveliaMessageSender(this);
	ImageLoaderListener jsonListener = new FenveliaEventSender(this);
	Handler timeoutHandler = new FenveliaRefreshHandler(this);
	
	private RequestInfo requestInfo;
	private DataLoader httpRequest;
	ImageLoader loader;
	
	/**
	 * Parses the server response and starts loading the banners it describes.
	 */
	static void parseResponse(Fenvelia fenvelia, String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply that is not JSON: queue a pixel, pass the exception text to onStarted, and
			// leave json null so no loading starts.
			fenvelia.tracker.queuePixel(594394);
			if (fenvelia.listener != null) fenvelia.listener.onStarted(e.toString());
			json = null;
		}
		if (json != null) {
			try {
				// A JSON object the parser rejects is reported the same way, with its own pixel
				// id, and the call ends here.
				fenvelia.sectionParser.parse(json);
			} catch (JSONException e) {
				e.printStackTrace();
				fenvelia.tracker.queuePixel(594396);
				if (fenvelia.listener != null) fenvelia.listener.onStarted(e.toString());
				return;
			}
			// A fresh loader is made for each response; requestAd detaches and cancels it if a new
			// request starts first.
			fenvelia.loader = new ImageLoader(fenvelia.tracker);
			fenvelia.loader.setListener(fenvelia.jsonListener);
			fenvelia.loader.load(fenvelia.sectionParser);
		}
	}
	
	/**
	 * Static bridge that lets ConnectivityReceiver reach the private requestAdWithParams.
	 */
	static void sendRequest(Fenvelia fenvelia, AdRequestParams userParams) {
		fenvelia.requestAdWithParams(userParams);
	}
	
	/**
	 * Adds the close button if both of its images were loaded.
	 */
	static void addControlView(Fenvelia fenvelia) {
		// Without both close images no button is created and controlView keeps its previous value;
		// while it is null, showSection skips its visibility toggle.
		AdImages images = fenvelia.sectionParser.getImages();
		if (images != null && images.closeImage != null && images.closePressedImage != null) {
			Context applicationContext = fenvelia.activity.getApplicationContext();
			fenvelia.controlView = new ControlView(applicationContext, images.closeImage, images.closePressedImage);
			fenvelia.controlView.setOnClickListener(new FenveliaCloseClickListener(fenvelia));
			// Pins the button to the right edge, centred vertically; showSection leaves room for
			// it by giving the text views a 32 px right margin when the section is enabled.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.alignWithParent = true;
			params.addRule(ALIGN_PARENT_RIGHT);
			params.addRule(CENTER_VERTICAL);
			params.width = LayoutParams.WRAP_CONTENT;
			params.height = LayoutParams.WRAP_CONTENT;
			params.topMargin = 1;
			params.bottomMargin = 1;
			params.rightMargin = 4;
			fenvelia.controlView.setLayoutParams(params);
			fenvelia.addView(fenvelia.controlView);
		}
	}
	
	static void closeByUser(Fenvelia fenvelia) {
		// Expects a section to be showing with a current item; both are dereferenced without a
		// null check.
		fenvelia.tracker.queueByType(fenvelia.currentSection.items, "closedByUser");
		fenvelia.tracker.queueByType(fenvelia.currentItem.entries, "closedByUser");
		// The name is read before hideSection clears currentSection, then handed to onUrlOpened.
		String name = fenvelia.currentSection.getName();
		fenvelia.hideSection();
		if (fenvelia.listener != null) fenvelia.listener.onUrlOpened(name);
	}
	
	/**
	 * The layout-inflation constructors set none of activity, tracker, requestInfo or
	 * connectivityManager, so requestAd and showSection need an instance built by an Activity
	 * constructor.
	 */
	public Fenvelia(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public Fenvelia(Context context) {
		super(context);
	}
	
	public Fenvelia(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/** 
	 * Creates <code>Fenvelia</code> instance.
	 * 
	 * @param owner - main activity instance.
	 * @param sections - names of the sections to request.
	 * 
	 */
	/**
	 * Creates <code>Fenvelia</code> instance for a placement (slot) id.
	 */
	public Fenvelia(Activity owner, int placementId, ArrayList<String> sections) {
		// Runs the two-argument constructor first, which sets placementId to 0, then overwrites
		// it.
		this(owner, sections);
		this.placementId = placementId;
	}

	public Fenvelia(Activity owner, ArrayList<String> sections) {
		super(owner.getApplicationContext());
		this.activity = owner;
		this.placementId = 0;
		// Stays invisible until showSection finds a section with ads.
		this.setVisibility(View.INVISIBLE);
		
		requestInfo = new RequestInfo(owner.getApplicationContext());
		requestInfo.setSections(sections);
		
		this.connectivityManager = (ConnectivityManager) this.activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
		this.tracker = new Tracker(this.connectivityManager);
		
		Context parentContext = owner.getApplicationContext();
		
		 RelativeLayout.LayoutParams parameters;
        
         titleView = new TextView(parentContext);        
         // Fixed ids let showSection chain the views with RIGHT_OF, BELOW and ALIGN_LEFT rules.
         titleView.setId(1001);
         subtitleView = new TextView(parentContext);         
         subtitleView.setId(1002);
         ctaView = new TextView(parentContext);    
         ctaView.setId(1003);
         iconView = new ImageView(parentContext);
         iconView.setId(1004);
        	 
         addView(iconView);
         addView(titleView);
         addView(subtitleView);
         addView(ctaView);
         
         // addView has already given the icon default layout params, so the null check is only a
         // fallback.
         parameters = (RelativeLayout.LayoutParams)iconView.getLayoutParams();
         if (parameters == null) parameters = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         parameters.alignWithParent = true;
         parameters.addRule(ALIGN_PARENT_LEFT);
         parameters.addRule(CENTER_VERTICAL);
         parameters.width = LayoutParams.WRAP_CONTENT;
         parameters.height = LayoutParams.WRAP_CONTENT;
         iconView.setLayoutParams(parameters);
        
        this.tracker.queuePixel(594397);
	}
	
	public final void setCallback(FenveliaCallback listener) {
		this.listener = listener;
	}
	
	/** 
     * Sends banner request to server, or waits for a network connection if there is none.
     * 
     */
	public final void requestAd() {
		// Clears any earlier attempt first: it stops waiting, unregisters the receiver, detaches
		// the listener from an outstanding HTTP request so its reply is ignored, and cancels image
		// loading.
		waitingForNetwork = false;
		if (receiverRegistered) {
			activity.unregisterReceiver(connectivityReceiver);
			receiverRegistered = false;
		}
		if (httpRequest != null) {
			httpRequest.setListener(null);
			httpRequest = null;
		}
		if (loader != null) {
			loader.setListener(null);
			loader.cancel();
			loader = null;
		}
		requestParams = null;
		
		// With an active network the request goes out now; otherwise the receiver is registered,
		// and ConnectivityReceiver sends the request once connectivity returns.
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		if ((netInfo != null)) {
			requestAdWithParams(null);
		} else {
			waitingForNetwork = true;
			receiverRegistered = true;
			activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}
	
	/**
	 * Begins banner play with given section type.
	 * 
	 * @param section - section to be played.
	 * 
	 */
	public final void showSection(String section) {
		// Ending any running section first reports sectionShown and onDataLoaded for it before the
		// new one starts.
		hideSection();
		currentSection = sectionParser.findSection(section);
		if (currentSection != null) {
			sectionActive = true;
			tracker.queueByType(currentSection.items, "sectionStarted");
			// onError receives the section name here, at the start of a section.
			if (listener != null) listener.onError(currentSection.getName());
			
			// A section without ads is tracked as empty and keeps the view's current visibility,
			// but it still gets a timer and goes through showNextItem.
			if (!currentSection.hasAds()) {
				tracker.queueByType(currentSection.items, "sectionEmpty");
			} else {
				if (currentSection.getVisible()) {
					// The section's values are used as they stand: getColumns becomes the corner
					// radius and getOrientation the stroke width, each applied only when above 0,
					// with the stroke drawn in getTextColor.
					GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, currentSection.getColors());
					final int radius = currentSection.getColumns();
					if (radius > 0)
						backgroundDrawable.setCornerRadius(radius);
					final int strokeWidth = currentSection.getOrientation();
					if (strokeWidth > 0)
						backgroundDrawable.setStroke(strokeWidth, currentSection.getTextColor());
					setBackgroundDrawable(backgroundDrawable);
					
					// The three boolean getters pick bold or normal type for title, subtitle and
					// call-to-action, in that order; the sizes below are in scaled pixels.
					titleView.setTypeface(currentSection.getShowTitle() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
					subtitleView.setTypeface(currentSection.getShowIcon() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
					ctaView.setTypeface(currentSection.getShowBorder() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
					
					titleView.setTextColor(currentSection.getStrokeColor());
					subtitleView.setTextColor(currentSection.getDividerColor());
					ctaView.setTextColor(currentSection.getTitleColor());
					
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSection.getTitleSize());
					subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSection.getSubtitleSize());
					ctaView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSection.getPadding());
				} else {
					setBackgroundDrawable(null);
				}
				
				// enabled decides both the close button's visibility and whether the text views
				// keep a 32 px or a 5 px right margin.
				Boolean enabled = currentSection.getEnabled();
				RelativeLayout.LayoutParams params;
				
				// addRule adds to params kept from earlier calls, so rules set for previous
				// sections remain set.
				params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
				if (params == null) params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.alignWithParent = true;
				params.addRule(ALIGN_PARENT_RIGHT);
				params.addRule(ALIGN_PARENT_TOP);
				params.addRule(RIGHT_OF, iconView.getId());
				params.leftMargin = 5;
				if (enabled) {
					params.rightMargin = 32;
				} else {
					params.rightMargin = 5;
				}
				titleView.setLayoutParams(params);
				
				params = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();
				if (params == null) params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(ALIGN_PARENT_RIGHT);
				params.addRule(ALIGN_LEFT, titleView.getId());
				// The subtitle sits below the title and the call-to-action below the subtitle,
				// each left-aligned with the view above it.
				params.addRule(BELOW, titleView.getId());
				if (enabled) {
					params.rightMargin = 32;
				} else {
					params.rightMargin = 5;
				}
				subtitleView.setLayoutParams(params);
				
				params = (RelativeLayout.LayoutParams) ctaView.getLayoutParams();
				if (params == null) params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(ALIGN_PARENT_RIGHT);
				params.addRule(ALIGN_LEFT, subtitleView.getId());
				params.addRule(BELOW, subtitleView.getId());
				if (enabled) {
					params.rightMargin = 32;
				} else {
					params.rightMargin = 5;
				}
				ctaView.setLayoutParams(params);
				
				if (controlView != null) controlView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
				
				setVisibility(View.VISIBLE);
			}
			
			timer = new Timer();
			showNextItem();
		} else {
			// An unknown section name only logs a warning and calls onFailed; nothing changes
			// beyond the hideSection call made earlier.
			Log.w("Fenvelia", "Incorrect section type: section not found");
			if (listener != null) listener.onFailed();
		}
	}
	
	final void hideSection() {
		// Same teardown as the end-of-items branch in showNextItem, except that the listener gets
		// onDataLoaded instead of onClickTracked.
		if (sectionActive) {
			timer.cancel();
			tracker.queueByType(currentSection.items, "sectionShown");
			currentSection.iterator.remove();
			// The name is captured before currentSection is cleared.
			String name = currentSection.getName();
			
			currentSection = null;
			currentItem = null;
			sectionActive = false;
			setVisibility(View.INVISIBLE);
			if (listener != null) listener.onDataLoaded(name);
		}
	}
	
	private void requestAdWithParams(AdRequestParams userParams) {
		// Starts from a copy of the built-in parameters; a user parameter is added only when its
		// key is not already present, so built-in values win.
		Map<String, Object> params = new HashMap<String, Object>(requestInfo.getParams());
		
		if (userParams != null) {
			Iterator<?> iterator = userParams.getParams().entrySet().iterator();
			while (iterator.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
				// User values are cast to String and URL-encoded; the built-in values are used as
				// they are.
				if (!params.containsKey(entry.getKey()))
					params.put(entry.getKey(), URLEncoder.encode((String) entry.getValue()));
			}
		}
		
		Location location = requestInfo.getLocation();
		// Example: latitude 55.75 and longitude 37.61 give location=55.75,37.61.
		if (location != null)
			params.put("location", location.getLatitude() + "," + location.getLongitude());
		
		// Joins the pairs with &, so {a=1, b=2} gives a=1&b=2; the order follows HashMap iteration
		// and is not fixed, and an empty map yields an empty query.
		Iterator<?> iterator = params.entrySet().iterator();
		String query = "";
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
			if (!query.equals("")) {
				query += "&";
			}
			query += entry.getKey() + "=" + entry.getValue();
		}
		
		// onEmpty is the callback made just before each request is sent.
		if (listener != null) listener.onEmpty();
		httpRequest = new DataLoader();
		httpRequest.setListener(requestListener);
		
        String requestUrl;
        // With placementId 42 the path contains /42/; with 0 it uses the test path.
        if (placementId == 0) {
        	requestUrl = "https://banners.example/mobile/test/?" + query;
        } else {
        	requestUrl = "https://banners.example/mobile/" + placementId + "/?" + query;
        }
		httpRequest.load(requestUrl);
	}
	
	final void showNextItem() {
		// Does nothing once currentSection has been cleared, for example by hideSection.
		if (currentSection != null) {
			if (currentSection.iterator.hasNext()) {
				currentItem = currentSection.iterator.next();
				// Each item's own entries get the playbackStarted event.
				this.tracker.queueByType(currentItem.entries, "playbackStarted");
				
				// Each text view shows its field rendered as HTML, or turns INVISIBLE, keeping its
				// layout space, when the field is null or empty.
				if ((currentItem.description != null) && (!currentItem.description.equals(""))) {
					titleView.setText(Html.fromHtml(currentItem.description));
					titleView.setVisibility(View.VISIBLE);
				} else {
					titleView.setVisibility(View.INVISIBLE);
				}
				
				if ((currentItem.link != null) && (!currentItem.link.equals(""))) {
					subtitleView.setText(Html.fromHtml(currentItem.link));
					subtitleView.setVisibility(View.VISIBLE);
				} else {
					subtitleView.setVisibility(View.INVISIBLE);
				}
				
				if ((currentItem.buttonText != null) && (!currentItem.buttonText.equals(""))) {
					ctaView.setText(Html.fromHtml(currentItem.buttonText));
					ctaView.setVisibility(View.VISIBLE);
				} else {
					ctaView.setVisibility(View.INVISIBLE);
				}
				
				// Fresh params each time, so alignment rules from the previous item don't carry
				// over.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				if (currentItem.image != null) {
					params.alignWithParent = true;
					params.width = currentItem.width;
					params.height = currentItem.height;
					params.addRule(CENTER_VERTICAL);
					// An item named image is centred horizontally; any other item with an image
					// sits at the left edge with a 2 px margin, using the item's width and height.
					if (currentItem.getName().equals("image")) {
						params.addRule(CENTER_HORIZONTAL);
					} else {
						params.addRule(ALIGN_PARENT_LEFT);
						params.leftMargin = 2;
					}
					iconView.setLayoutParams(params);
					iconView.setImageDrawable(currentItem.image);
					iconView.setVisibility(View.VISIBLE);
				} else {
					iconView.setImageDrawable(null);
					// With no image the icon collapses to 0×0 so it takes no room beside the text.
					params.width = 0;
					params.height = 0;
					iconView.setLayoutParams(params);
					iconView.setVisibility(View.INVISIBLE);
				}
				// shows the next banner after this one's duration in seconds
				timer.schedule(new FenveliaRefreshTask(this), currentItem.position * 1000);
			} else {
				// No items are left: the section ends the way hideSection ends it, but
				// onClickTracked receives the captured name.
				timer.cancel();
				this.tracker.queueByType(currentSection.items, "sectionShown");
    			String name = currentSection.getName();
				currentSection.iterator.remove();

				currentSection = null;
				currentItem = null;
				sectionActive = false;
    			setVisibility(View.INVISIBLE);
				
    			if (listener != null) listener.onClickTracked(name);
			}
		}
	}
	
}
