/*
 * A FrameLayout that shows loaded ads as swipeable pages in a ViewPager. init inflates the layout
 * and keeps the pager. initAds optionally hides the ads area, returns the pager to its first page
 * and starts an AdRouletteLoader on this view. onLoadComplete stores the banners, builds an
 * AdPagerAdapter over them and shows the area again.
 */
package ru.pelraro.ads.mediation.views;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.ads.AdRouletteLoader;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdPagerAdapter;
import ru.pelraro.ads.mediation.R;

public class AdRoulette extends FrameLayout {

	private ViewPager mAdPager;
    private AdPagerAdapter mAdAdapter;
    /**
     * Only onLoadComplete fills this list, and it clears and refills the same object, so a
     * reference from getLoadedBanners stays current.
     */
    private ArrayList<Object> mBanners = new ArrayList<Object>();

	public AdRoulette(Context context) {
		super(context);
		init(null, 0, context);
	}

	public AdRoulette(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0, context);
	}

	public AdRoulette(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle, context);
	}

	public ViewPager getViewPager() {
		return mAdPager;
	}
	
	private void init(AttributeSet attrs, int defStyle, Context context) {
		LayoutInflater.from(context).inflate(R.layout.ad_roulette, this, true);
		mAdPager = (ViewPager)findViewById(R.id.ad_pager);
		// Outside debug mode the debug view is set to GONE, so it takes no space in the layout.
		if (!AdMediationManager.IS_DEBUG) {
			findViewById(R.id.debug).setVisibility(View.GONE);
		}
	}

	public void initAds() {
		initAds(true);
	}

	/**
	 * With hideContainer true, the ads area stays hidden until onLoadComplete gets at least one
	 * banner; with false its visibility is left as it is.
	 */
	public void initAds(boolean hideContainer) {
		if (hideContainer) {
			findViewById(R.id.ad_container).setVisibility(View.GONE);
		}
		mAdPager.setCurrentItem(0);
		new AdRouletteLoader().load(this);
	}

	public final ArrayList<Object> getLoadedBanners() {
		return mBanners;
	}

	public final AdPagerAdapter getAdAdapter() {
		return mAdAdapter;
	}

	public void onLoadComplete(List<Object> result) {
		mBanners.clear();
		mBanners.addAll(result);

		// The banners are stored in every case. Pages are built only for a non-empty result on a
		// FragmentActivity, because the adapter needs that activity's support fragment manager.
		if (mBanners.size() >= 1 && getContext() instanceof FragmentActivity) {
			FragmentActivity activity = (FragmentActivity) getContext();
			ViewPager pager = (ViewPager) findViewById(R.id.ad_pager);
			// Padding is in pixels. With clipping off, the 30 px on each side lets the
			// neighbouring pages show at the edges, and 15 px separates the pages.
			pager.setClipToPadding(false);
			pager.setPadding(30, 0, 30, 0);
			pager.setPageMargin(15);
			mAdAdapter = new AdPagerAdapter(getContext(), activity.getSupportFragmentManager(), mBanners);
			pager.setAdapter(null);
			pager.setAdapter(mAdAdapter);

			findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
		}
	}

}
