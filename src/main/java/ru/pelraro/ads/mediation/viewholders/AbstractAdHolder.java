/*
 * Base for native ad view holders: a subclass binds its views to a root view and fills them from a
 * NativeAdWrapper, and the static inflate picks the subclass and layout for an ad network. The
 * root view is tagged with its holder, and the holder keeps an optional close callback for
 * subclasses and callers.
 */
package ru.pelraro.ads.mediation.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;

public abstract class AbstractAdHolder
{

	private CloseCallback adClosedCallback;
	private View rootView;

	public abstract void clean();

	/**
	 * Clears a text view's click listener and text. A null view is ignored, so subclasses can pass
	 * views their layout may lack.
	 */
	protected void cleanTextView(TextView textView)
	{
		if (textView == null)
		{
			return;
		}
		textView.setOnClickListener(null);
		textView.removeCallbacks(null);
		textView.setText("");
	}

	public CloseCallback getAdClosedCallback()
	{
		return adClosedCallback;
	}

	public View getRootView()
	{
		return rootView;
	}

	public abstract void invalidateView(View rootView);

	public abstract boolean isAdTypeSupported(String adType);

	/**
	 * Inflates, into parent but not attached, the layout of the holder for the ad network and
	 * returns that holder: "facebook" first, then the networks AdViewHolder fills, then the service
	 * banners. An unknown network has no holder and throws.
	 */
	public static AbstractAdHolder inflate(Context context, ViewGroup parent, String adType)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		if ("facebook".equals(adType))
		{
			return new AdViewHolderFacebook(inflater.inflate(R.layout.ad_view_fb, parent, false));
		}
		if (Arrays.asList(AdViewHolder.SUPPORTED_AD_TYPES).contains(adType))
		{
			return new AdViewHolder(inflater.inflate(R.layout.ad_view, parent, false));
		}
		if (Arrays.asList(AdViewServiceHolder.SUPPORTED_AD_TYPES).contains(adType))
		{
			return new AdViewServiceHolder(inflater.inflate(R.layout.ad_view_service, parent, false));
		}
		throw new IllegalArgumentException("No ad holder for " + adType);
	}

	public abstract void safeFill(NativeAdWrapper wrapper, boolean doShow, ServiceBannersSupportActions serviceBannersListener);

	public void setAdClosedCallback(CloseCallback closeCallback)
	{
		adClosedCallback = closeCallback;
	}

	/**
	 * Tags the view with this holder so code that has only the view can get the holder back
	 * through getTag; rootView must not be null.
	 */
	protected void setRootView(View rootView)
	{
		this.rootView = rootView;
		this.rootView.setTag(this);
	}
}
