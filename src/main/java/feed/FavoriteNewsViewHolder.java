/*
 * Shows one saved news article as a row whose action icon follows a SelectionMode. bind copies the
 * item's mode into viewState, wires row and icon taps to NewsClickListener, draws the icon and
 * fills image and texts. updateIcon and toggleSelection then work on that shared viewState, and
 * mode changes go out through NewsItemListener. The nested factory inflates the row and builds the
 * holder.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import ui.binding.ConstraintBinding;
import app.suggest.ui.SelectionMode;

import k9.z0_2;

import ru.pelraro.mailnews.R;

public final class FavoriteNewsViewHolder extends NewsViewHolder2<NewsItem.NewsArticle> {
	public final ConstraintBinding binding;
	public final FavoriteNewsViewHolder.NewsItemListener clickListener;
	/**
	 * Mode of the bound row, set by bind and changed by toggleSelection. It is null until the
	 * first bind, and calling updateIcon or toggleSelection before then throws.
	 */
	public SelectionMode viewState;

	public FavoriteNewsViewHolder(ConstraintBinding binding, FavoriteNewsViewHolder.NewsItemListener clickListener) {
		super(binding);
		this.binding = binding;
		this.clickListener = clickListener;
	}

	@Override
	public void bind(NewsItem.NewsArticle item) {
		ConstraintBinding itemBinding = this.binding;
		// Must be copied before updateIcon below, which reads viewState, not the item.
		this.viewState = item.viewState;
		// Type 0 on the row opens or toggles depending on the mode; type 1 on the icon always
		// toggles.
		itemBinding.getRoot().setOnClickListener(new NewsClickListener(this, item, 0));
		((AppCompatImageView)itemBinding.leadingIcon).setOnClickListener(new NewsClickListener(this, item, 1));
		this.updateIcon();
		String imgUrl = item.imageUrl;
		// A null URL becomes an empty string, so the loader always receives a non-null URL.
		if (imgUrl == null) {
			imgUrl = "";
		}

		AppCompatImageView newsImage = (AppCompatImageView)itemBinding.trailingIcon;
		loadImageWithDefaults(this, imgUrl, newsImage, 0, 4, null);
		((TextView)itemBinding.subtitleText).setText(item.title);
		((TextView)itemBinding.titleText).setText(item.dateLabel);
	}

	// Hides the action icon for plain items and shows the icon of the current state otherwise.
	public final void updateIcon() {
		SelectionMode itemState = this.viewState;
		boolean isItemCommon = itemState == SelectionMode.COMMON;
		AppCompatImageView actionIcon = (AppCompatImageView)this.binding.leadingIcon;
		actionIcon.setVisibility(isItemCommon ? View.GONE : View.VISIBLE);
		if (!isItemCommon) {
			AppCompatImageView icon = (AppCompatImageView)this.binding.leadingIcon;
			itemState = this.viewState;
			// Any mode other than COMMON shows the icon resource that mode supplies.
			icon.setImageResource(itemState.getIconResId());
		}
	}

	/**
	 * Flips SELECTED and UNSELECTED, keeps COMMON, then redraws and reports the result. Example: a
	 * SELECTED row becomes UNSELECTED, its icon changes, and onStateChanged receives UNSELECTED.
	 */
	public final void toggleSelection(NewsItem.NewsArticle item) {
		SelectionMode state = this.viewState;

		switch (state) {
		case COMMON:
			state = SelectionMode.COMMON;
			break;
		case SELECTED:
			state = SelectionMode.UNSELECTED;
			break;
		case UNSELECTED:
			state = SelectionMode.SELECTED;
			break;
		default:
			// Any other mode throws here, leaving viewState unchanged and the listener uncalled.
			throw new b3.a_2();
		}

		this.viewState = state;
		this.updateIcon();
		FavoriteNewsViewHolder.NewsItemListener listener = this.clickListener;
		state = this.viewState;

		// Called for COMMON too, even though the mode did not change.
		listener.onStateChanged(item, state);
	}

	public interface NewsItemListener {
		void onItemClick(NewsItem.NewsArticle item);

		void onStateChanged(NewsItem.NewsArticle item, SelectionMode itemViewState);
	}

	public static final class FavoriteNewsViewHolderFactory extends ViewHolderFactory<NewsItem.NewsArticle> {
		public final FavoriteNewsViewHolder.NewsItemListener listener;

		@Override
		public ResultViewHolder<NewsItem.NewsArticle> createViewHolder(ViewGroup parent) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_feed_news, parent, false);
			// id names the view being looked up, so the exception below reports the first one that
			// is missing.
			int id = R.id.actionIcon;
			AppCompatImageView actionIcon = (AppCompatImageView) z0_2.h(v, R.id.actionIcon);
			if (actionIcon != null) {
				id = R.id.newsDate;
				TextView newsDate = (TextView) z0_2.h(v, R.id.newsDate);
				if (newsDate != null) {
					id = R.id.newsImage;
					AppCompatImageView newsImage = (AppCompatImageView) z0_2.h(v, R.id.newsImage);
					if (newsImage != null) {
						id = R.id.newsText;
						TextView newsText = (TextView) z0_2.h(v, R.id.newsText);
						if (newsText != null) {
							// The layout root must be a ConstraintLayout or this cast throws.
							ConstraintLayout root = (ConstraintLayout) v;
							ConstraintBinding binding = new ConstraintBinding(root, actionIcon, newsDate, newsImage, newsText);
							return new FavoriteNewsViewHolder(binding, this.listener);
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
		}

		public FavoriteNewsViewHolderFactory(FavoriteNewsViewHolder.NewsItemListener listener) {
			super();
			this.listener = listener;
		}
	}

}
