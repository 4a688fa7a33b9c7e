/*
 * Shows a weather informer and two currency informers in one row. bind sets text, icon and tap
 * handling on all three views, giving each its own InformerClickListener type so that taps reach
 * InformersClickListener with the matching part of the item. The nested factory inflates the
 * layout, looks up the three views and builds the binding and holder, sharing its one listener
 * with every holder.
 */
package feed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import bindings.NewsBinding;

import k9.z0_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.news.currenciesweather.ui.CurrenciesView;
import ru.pelraro.news.currenciesweather.ui.WeatherView;

public final class InformersViewHolder extends NewsViewHolder2<NewsItem.Informers> {
	public final NewsBinding binding;
	/**
	 * Receives the taps routed by the three InformerClickListener instances made in bind.
	 */
	public final InformersClickListener listener;

	public InformersViewHolder(NewsBinding binding, InformersViewHolder.InformersClickListener onInformersClicked) {
		super(binding);
		this.binding = binding;
		this.listener = onInformersClicked;
	}

	@Override
	public void bind(NewsItem.Informers item) {
		((WeatherView)this.binding.imageView).setOnClickListener(new InformerClickListener(this, item, 0));
		((WeatherView)this.binding.imageView).setText(item.weather.degrees);
		// The root's context supplies the resources and theme used to resolve the weather icon.
		Context context = this.binding.asConstraintLayout().getContext();
		Number imageRes = item.weather.imageRes;
		// With no icon resource the icon is cleared, so a reused view does not keep the icon of the
		// item it showed before.
		if (imageRes != null) {
			// Unboxed into the resource id that is handed, with the context's resources and theme,
			// to e0.h_2.a_2.a, whose result becomes the icon.
			int iconId = imageRes.intValue();
			WeatherView weatherInformer = (WeatherView)this.binding.imageView;
			Resources resources = context.getResources();
			Resources.Theme theme = context.getTheme();
			ThreadLocal<TypedValue> tempValue = e0.h_2.a_5;
			weatherInformer.setIcon(e0.h_2.a_2.a(resources, iconId, theme));
		} else {
			((WeatherView)this.binding.imageView).setIcon(null);
		}
	    ((CurrenciesView)this.binding.titleText).setOnClickListener(new InformerClickListener(this, item, 1));
	    ((CurrenciesView)this.binding.dateText).setOnClickListener(new InformerClickListener(this, item, 2));
	    ((CurrenciesView)this.binding.titleText).setText(item.usd.rate);
	    ((CurrenciesView)this.binding.titleText).setPositive(item.usd.isIncrement);
	    ((CurrenciesView)this.binding.titleText).setCurrType(item.usd.type);
	    ((CurrenciesView)this.binding.dateText).setText(item.eur.rate);
	    ((CurrenciesView)this.binding.dateText).setPositive(item.eur.isIncrement);
	    ((CurrenciesView)this.binding.dateText).setCurrType(item.eur.type);
	}

	/**
	 * Each method matches an InformerClickListener type: onInformerSelected for 0,
	 * onInformerDetails for 1 and onCurrencyClicked for any other. bind gives the view showing usd
	 * type 1 and the view showing eur type 2, so a USD tap reaches onInformerDetails and a EUR tap
	 * reaches onCurrencyClicked.
	 */
	public interface InformersClickListener {
		void onCurrencyClicked(NewsItem.Informers.Currency currency);

		void onInformerDetails(NewsItem.Informers.Currency currency);

		void onInformerSelected(NewsItem.Informers.Weather weather);
	}

	public static final class InformersViewHolderFactory extends ViewHolderFactory<NewsItem.Informers> {
		public final InformersViewHolder.InformersClickListener listener;

		@Override
		public ResultViewHolder<NewsItem.Informers> createViewHolder(ViewGroup parent) {
			// attachToRoot is false, which leaves attaching the row to the list.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_informers, parent, false);
			// id tracks the view being looked up, so a missing one is named in the exception. For
			// example, with eurView present and usdView absent, the message names usdView.
			int id = R.id.eurView;
			CurrenciesView eurView = (CurrenciesView) z0_2.h(view, R.id.eurView);
			if (eurView != null) {
				id = R.id.usdView;
				CurrenciesView usdView = (CurrenciesView) z0_2.h(view, R.id.usdView);
				if (usdView != null) {
					id = R.id.weatherInformer;
					WeatherView weatherInformer = (WeatherView) z0_2.h(view, R.id.weatherInformer);
					if (weatherInformer != null) {
						// The layout root must be a ConstraintLayout or this cast throws.
						ConstraintLayout root = (ConstraintLayout) view;
						NewsBinding binding = new NewsBinding(root, eurView, weatherInformer, usdView);
						return new InformersViewHolder(binding, this.listener);
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}

		public InformersViewHolderFactory(InformersViewHolder.InformersClickListener onInformersClicked) {
			super();
			this.listener = onInformersClicked;
		}
	}

}
