/*
 * Shows promo cards in a tablet carousel; each card holds an image, title, description, a
 * call-to-action button and either a domain or a star rating. setCards wires a TabletAdapter to
 * the list with the base item listener and this class's CTA listener, sets 8dp spacing on the
 * tablet carousel manager, installs it through setCardLayoutManager and then attaches the adapter.
 * Each bind attaches both listeners to the card and its CTA button, and each recycle removes them.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.target.core.images.ImageLoader;
import com.my.target.core.models.banners.PromoData;
import com.my.target.core.ui.views.CacheImageView;
import com.my.target.core.utils.DimensionConverter;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.MediaAdView;
import com.my.target.nativeads.views.StarsRatingView;

import java.util.List;

public class FSPromoRecyclerTabletView extends FSPromoRecyclerView {
	
	/**
	 * One manager per view, shared by setCards and setSideSlidesMargins, so margins set before or
	 * after setCards reach the same instance.
	 */
	private final FSPromoCarouselTabletView.TabletCarouselManager cardLayoutManager;
	
	public FSPromoRecyclerTabletView(Context context){
		this(context, null);
	}
	
	public FSPromoRecyclerTabletView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public FSPromoRecyclerTabletView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		cardLayoutManager = new FSPromoCarouselTabletView.TabletCarouselManager(context);
		setHasFixedSize(true);
	}
	
	@Override
	protected FSPromoLayoutManager getCardLayoutManager(){
		return cardLayoutManager;
	}
	
	@Override
	public void setSideSlidesMargins(int margin) {
		cardLayoutManager.setSideSlidesMargins(margin);
	}
	
	public void setCards(List<PromoData> cards, boolean clickable){
		this.cards = cards;
		adapter = new TabletAdapter(cards, getContext(), clickable);
		adapter.setItemClickListener(itemClickListener);
		adapter.setCardClickListener(cardClickListener);
		final DimensionConverter converter = new DimensionConverter(getContext());
		// Tablet cards are spaced 8dp apart, twice the 4dp used by the horizontal list.
		cardLayoutManager.setCardsSpacing(converter.dpToPx(8));
		setCardLayoutManager(cardLayoutManager);
		setAdapter(adapter);
		this.clickable = clickable;
	}
	
	/**
	 * Handles CTA button taps by climbing from the button's parent to the enclosing tablet card,
	 * mapping that card to its adapter position and reporting the matching PromoData with the
	 * cards now fully visible. Unlike the base item listener, it checks neither the clickable flag
	 * nor whether a scroll is in progress.
	 */
	private final View.OnClickListener cardClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// Walk up to the card that contains the clicked view
			ViewParent parent = view.getParent();
			while (parent != null) {
				if (parent instanceof FSPromoCardTabletView) {
					break;
				}
				parent = parent.getParent();
			}
			
			if (promoClickListener != null && cards != null && parent != null) {
				promoClickListener.onCardClick(cards.get(getCardLayoutManager().getPosition((View) parent)), getVisibleCards());
			}
		}
	};
	
	private static class TabletAdapter extends CarouselAdapter {
		
		TabletAdapter(List cards, Context context, boolean clickable) {
			super(cards, context, clickable);
		}
		
		public TabletCardHolder createCardHolder(ViewGroup parent, int type) {
			return new TabletCardHolder(new FSPromoCardTabletView(context));
		}
		
		public void bindCard(TabletCardHolder holder, int position) {
			FSPromoCardTabletView card = holder.getCardView();
			PromoData promoData = cards.get(position);
			fillCard(promoData, card);
			card.setOnClickListener(itemClickListener, clickable);
			// The CTA button has its own listener, so a tap on it opens the card even when the
			// card is only partly visible, where a tap elsewhere on the card would scroll instead.
			card.getCtaButton().setOnClickListener(cardClickListener);
		}
		
		public void unbindCard(TabletCardHolder holder) {
			FSPromoCardTabletView cardView = holder.getCardView();
			cardView.setOnClickListener(null, clickable);
			// Both listeners are cleared on recycle so a pooled card cannot report a click for the
			// item it showed before.
			cardView.getCtaButton().setOnClickListener(null);
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			return createCardHolder(parent, type);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindCard((TabletCardHolder) holder, position);
		}
		
		@Override
		public void onViewRecycled(RecyclerView.ViewHolder holder) {
			unbindCard((TabletCardHolder) holder);
		}
		
		/**
		 * Image handling matches the horizontal adapter: the placeholder is sized from the image,
		 * then a held bitmap is shown or an ImageLoader request is made. Title, description and
		 * CTA text are replaced on every bind, so a recycled card keeps none of its old text.
		 */
		private void fillCard(PromoData cardData, FSPromoCardTabletView cardView){
			ImageData imageData = cardData.getImage();
			if(imageData != null){
				MediaAdView mediaAdView = cardView.getMediaAdView();
				mediaAdView.setPlaceHolderDimension(imageData.getWidth(), imageData.getHeight());
				CacheImageView imageView = mediaAdView.getImageView();
				Bitmap bitmap = imageData.getBitmap();
				if(bitmap != null)
					imageView.setImageBitmap(bitmap);
				else
					ImageLoader.getInstance().load(imageData, imageView);
			}
			cardView.getTitleTextView().setText(cardData.getTitle());
			cardView.getDescriptionTextView().setText(cardData.getDescription()); 
			cardView.getCtaButton().setText(cardData.getCtaText());
			
			TextView domainTextView = cardView.getDomainTextView();
			final String domainText = cardData.getDomain();
			StarsRatingView starsRatingView = cardView.getStarsRatingView();
			
			// Web navigation shows the domain and hides the stars. Any other type, null included,
			// hides the domain and shows stars only for a positive rating: 4.5 shows them, 0 hides
			// them. Each branch sets the visibility of both views because a recycled card may
			// arrive in either state.
			if("web".equals(cardData.getNavigationType())){
				starsRatingView.setVisibility(View.GONE);
				domainTextView.setVisibility(View.VISIBLE);
				domainTextView.setText(domainText);
			}else{
				domainTextView.setVisibility(View.GONE);
				final float rating = cardData.getRating();
				if(rating > 0){
					starsRatingView.setVisibility(View.VISIBLE);
					starsRatingView.setRating(rating);
				}else{
					starsRatingView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	static final class TabletCardHolder extends RecyclerView.ViewHolder{
		private final FSPromoCardTabletView cardView;
		
		TabletCardHolder(FSPromoCardTabletView view){
			super(view);
			// Tablet cards wrap their content in both directions.
			view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			
			cardView = view;
		}
		
		final FSPromoCardTabletView getCardView() {
			return cardView;
		}
	}
}
