/*
 * Shows promo cards, each with an image and a title, in a horizontal carousel. After construction,
 * setCards builds a HorizontalAdapter over the given list and gives it the base class's item
 * listener and this class's card listener. It then sets 4dp card spacing, installs the carousel
 * manager through setCardLayoutManager so that visibility changes get reported, and only then
 * attaches the adapter. The adapter fills each card from its PromoData on bind and clears the
 * card's click listener on recycle.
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

import com.my.target.core.images.ImageLoader;
import com.my.target.core.models.banners.PromoData;
import com.my.target.core.ui.views.CacheImageView;
import com.my.target.core.utils.DimensionConverter;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public class FSPromoRecyclerHorizontalView extends FSPromoRecyclerView {
	
	/**
	 * Built once in the constructor and reused by every setCards call, so spacing and side margins
	 * set on it carry over when the card list is replaced.
	 */
	private final FSPromoCarouselHorizontalView.HorizontalCarouselManager cardLayoutManager;
	
	public FSPromoRecyclerHorizontalView(Context context){
		this(context, null);
	}
	
	public FSPromoRecyclerHorizontalView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public FSPromoRecyclerHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		cardLayoutManager = new FSPromoCarouselHorizontalView.HorizontalCarouselManager(context);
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
		adapter = new HorizontalAdapter(cards, getContext(), clickable);
		adapter.setItemClickListener(itemClickListener);
		adapter.setCardClickListener(cardClickListener);
		final DimensionConverter converter = new DimensionConverter(getContext());
		cardLayoutManager.setCardsSpacing(converter.dpToPx(4));
		setCardLayoutManager(cardLayoutManager);
		setAdapter(adapter);
		this.clickable = clickable;
	}
	
	/**
	 * Reports a click on a view nested inside a card. The search starts at the clicked view's
	 * parent, so a click on the card view itself finds no match. The card that is found gives its
	 * adapter position through the layout manager, and that position indexes cards.
	 */
	private final View.OnClickListener cardClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// Walk up to the card that contains the clicked view
			ViewParent parent = view.getParent();
			while (parent != null) {
				if (parent instanceof FSPromoCardHorizontalView) {
					break;
				}
				parent = parent.getParent();
			}
			
			// When no ancestor is a card, the loop leaves parent null and the click is dropped,
			// just as it is when there is no listener or no card list.
			if (promoClickListener != null && cards != null && parent != null) {
				promoClickListener.onCardClick(cards.get(getCardLayoutManager().getPosition((View) parent)), getVisibleCards());
			}
		}
	};
	
	private static class HorizontalAdapter extends CarouselAdapter {
		
		HorizontalAdapter(List cards, Context context, boolean clickable) {
			super(cards, context, clickable);
		}
		
		public HorizontalCardHolder createCardHolder(ViewGroup parent, int type) {
			return new HorizontalCardHolder(new FSPromoCardHorizontalView(context));
		}
		
		public void bindCard(HorizontalCardHolder holder, int position) {
			FSPromoCardHorizontalView card = holder.getCardView();
			PromoData promoData = cards.get(position);
			fillCard(promoData, card);
			card.setOnClickListener(itemClickListener, clickable);
		}
		
		public void unbindCard(HorizontalCardHolder holder) {
			// Clearing the listener on recycle stops a pooled card from reporting clicks until it
			// is bound to a new position.
			holder.getCardView().setOnClickListener(null, clickable);
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			return createCardHolder(parent, type);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindCard((HorizontalCardHolder) holder, position);
		}
		
		@Override
		public void onViewRecycled(RecyclerView.ViewHolder holder) {
			unbindCard((HorizontalCardHolder) holder);
		}
		
		/**
		 * Sizes the media placeholder from the image's width and height before showing a bitmap
		 * that ImageData already holds, or asking ImageLoader to fetch one into the image view.
		 * With no image the media view is left untouched, but the title is set in every case.
		 */
		private void fillCard(PromoData cardData, FSPromoCardHorizontalView cardView){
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
		}
	}
	
	static final class HorizontalCardHolder extends RecyclerView.ViewHolder{
		private final FSPromoCardHorizontalView cardView;
		
		HorizontalCardHolder(FSPromoCardHorizontalView cardView){
			super(cardView);
			// Width follows the card's content and height fills the list, which suits a horizontal
			// strip.
			cardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			this.cardView = cardView;
		}
		
		final FSPromoCardHorizontalView getCardView() {
			return cardView;
		}
	}
}
