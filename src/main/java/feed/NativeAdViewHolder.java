/*
 * Shows a native ad in the feed. bind puts the row into its loading look and passes an
 * AdBannerBind for the item, with this holder's scope, to bs.c_2.n. onRecycled and onDetached both
 * pass any bt.f1_2 element found in the scope's context to is.f_2.d, destroy and clear adHandle,
 * and install a new scope. scope and adHandle are therefore the state these three methods share.
 * The factory inflates the ad layout, checks each required view and builds the binding and holder.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import adsdk.AdHandle;
import app.ui.binding.MultiLayoutBinding;

import com.my.target.nativeads.views.IconAdView;

import k9.z0_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.ads.CustomNativeAdContainer;
import ru.pelraro.mailnews.ui.ads.ViewWithTouchIntercept;
import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class NativeAdViewHolder extends NewsViewHolder2<NewsItem.AdsBanner> {
	public final MultiLayoutBinding binding;
	public final NativeAdListener listener;
	/**
	 * Null until assigned; each teardown destroys a present handle and resets the field to null.
	 */
	public AdHandle adHandle;

	/**
	 * Not final: each teardown swaps in a new scope, and bind reads the field at call time, so
	 * work started after a teardown uses the new one.
	 */
	public bt.c0_2 scope;

	/**
	 * Taken from the factory, so every holder that one factory builds has the same value.
	 */
	public final long adId;

	public NativeAdViewHolder(MultiLayoutBinding binding, NativeAdListener listener, long adId) {
		super(binding);
		this.binding = binding;
		this.listener = listener;
		this.adId = adId;
		// Each holder builds its own scope here, so bind has one before any teardown has run.
		this.scope = is.f_2.a(is.f_2.b(null, 1, null));
	}

	@Override
	public void bind(NewsItem.AdsBanner item) {
		// The loading view is shown and the ad view hidden first, so a reused row does not keep
		// the previous ad's view visible.
		ShimmerFrameLayout loadingView = (ShimmerFrameLayout) binding.frameView;
		loadingView.setVisibility(View.VISIBLE);
		ConstraintLayout nativeadsAdView = (ConstraintLayout) binding.titleView;
		nativeadsAdView.setVisibility(View.GONE);

		// The ad is loaded on the holder's own scope, so it can be cancelled once the view goes away.
		bs.c_2.n(this.scope, bt.o0_2.b, 0, new AdBannerBind(this, item, null), 2, null);
	}

	@Override
	public void onRecycled() {
		// The context is read through u and looked up with bt.f1_2.b_2.a; when that lookup gives
		// null, nothing is passed to is.f_2.d.
		ks.g_2 context = this.scope.u();
		int jobKey = bt.f1_2.l;
		bt.f1_2 job = context.b(bt.f1_2.b_2.a);
		if (job != null) {
			is.f_2.d(job, null, 1, null);
		}
		// A new scope is installed so the next bind has one to use.
		this.scope = is.f_2.a(is.f_2.b(null, 1, null));
		if (adHandle != null) {
			adHandle.destroy();
		}
		// Cleared after destroy so that a later onDetached or onRecycled does not destroy the
		// same handle again.
		adHandle = null;
	}

	@Override
	public void onDetached() {
		// Same teardown as onRecycled. Both may run for one holder, and the null check keeps
		// the second pass harmless.
		ks.g_2 context = this.scope.u();
		int jobKey = bt.f1_2.l;
		bt.f1_2 job = context.b(bt.f1_2.b_2.a);
		if (job != null) {
			is.f_2.d(job, null, 1, null);
		}
		if (adHandle != null) {
			adHandle.destroy();
		}
		this.scope = is.f_2.a(is.f_2.b(null, 1, null));
		adHandle = null;
	}

	/**
	 * Reports ad events by content position and click flag. AdClickAction calls onAdShown and
	 * AdClickFlagCallback calls onAdAction, both with the flag passed through withHttps.
	 */
	public interface NativeAdListener {
		void onAdFailed(int pos, String clickFlag);
		void onAdShown(int pos, String clickFlag);
		void onAdAction(int pos, String clickFlag);
	}

	public static final class NativeAdViewHolderFactory extends ViewHolderFactory<NewsItem.AdsBanner> {

		public final NativeAdListener listener;

		public final long adId;

		/**
		 * Takes the id first, while the holder constructor takes it last.
		 */
		public NativeAdViewHolderFactory(long adId, NativeAdListener listener) {
			this.adId = adId;
			this.listener = listener;
		}

		@Override
		public ResultViewHolder<NewsItem.AdsBanner> createViewHolder(ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_ads_item, parent, false);

			// id is set before each lookup, so the exception at the end names the first view that
			// is missing. For example, with ctaText present and iconCardView absent it names
			// iconCardView.
			int id = R.id.ctaText;
			AppCompatTextView ctaText = (AppCompatTextView) z0_2.h(view, R.id.ctaText);
			if (ctaText != null) {
				id = R.id.iconCardView;
				CardView iconCardView = (CardView) z0_2.h(view, R.id.iconCardView);
				if (iconCardView != null) {
					id = R.id.loadingView;
					ShimmerFrameLayout loadingView = (ShimmerFrameLayout) z0_2.h(view, R.id.loadingView);
					if (loadingView != null) {
						// The root is cast after three lookups; a root that is not a
						// CustomNativeAdContainer throws ClassCastException rather than the
						// missing-view exception.
						CustomNativeAdContainer container = (CustomNativeAdContainer) view;
						id = R.id.nativeads_ad_view;
						ConstraintLayout nativeadsAdView = (ConstraintLayout) z0_2.h(view, R.id.nativeads_ad_view);
						if (nativeadsAdView != null) {
							id = R.id.nativeads_advertising;
							AppCompatTextView advertising = (AppCompatTextView) z0_2.h(view, R.id.nativeads_advertising);
							if (advertising != null) {
								id = R.id.nativeads_age_restrictions;
								AppCompatTextView ageRestrictions = (AppCompatTextView) z0_2.h(view,
										R.id.nativeads_age_restrictions);
								if (ageRestrictions != null) {
									id = R.id.nativeads_description;
									AppCompatTextView description = (AppCompatTextView) z0_2.h(view,
											R.id.nativeads_description);
									if (description != null) {
										id = R.id.nativeads_icon;
										IconAdView icon = (IconAdView) z0_2.h(view, R.id.nativeads_icon);
										if (icon != null) {
											id = R.id.nativeads_title;
											AppCompatTextView title = (AppCompatTextView) z0_2.h(view,
													R.id.nativeads_title);
											if (title != null) {
												id = R.id.rippleContainer;
												ViewWithTouchIntercept rippleContainer = (ViewWithTouchIntercept) z0_2.h(view,
														R.id.rippleContainer);
												if (rippleContainer != null) {
													id = R.id.view1;
													// These three are looked up as plain View, so a view
													// of any type passes.
													View view1 = z0_2.h(view, R.id.view1);
													if (view1 != null) {
														id = R.id.view2;
														View view2 = z0_2.h(view, R.id.view2);
														if (view2 != null) {
															id = R.id.view3;
															View view3 = z0_2.h(view, R.id.view3);
															if (view3 != null) {
																// The container fills two arguments, once as root
																// and again as a view of its own.
																MultiLayoutBinding binding = new MultiLayoutBinding(container,
																		ctaText, iconCardView, loadingView, container,
																		nativeadsAdView, advertising, ageRestrictions,
																		description, icon, title, rippleContainer,
																		view1, view2, view3);
																return new NativeAdViewHolder(binding, this.listener, this.adId);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
	}

}
