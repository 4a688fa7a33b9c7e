package ru.pelraro.ads.mediation.viewholders;

import android.view.View;
import android.widget.TextView;

import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;

/**
 * Base for ad view holders. The root view carries the holder as its tag.
 */
public abstract class AbstractAdHolder
{

	private CloseCallback adClosedCallback;
	private View rootView;

	public abstract void clean();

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

	public abstract void safeFill(NativeAdWrapper wrapper, boolean doShow, ServiceBannersSupportActions serviceBannersListener);

	public void setAdClosedCallback(CloseCallback closeCallback)
	{
		adClosedCallback = closeCallback;
	}

	protected void setRootView(View rootView)
	{
		this.rootView = rootView;
		// Lets code that only has the view get the holder back through getTag().
		this.rootView.setTag(this);
	}
}
