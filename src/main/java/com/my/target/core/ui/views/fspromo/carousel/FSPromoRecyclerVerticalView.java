/*
 * Shows promo cards with the same content as the tablet cards (image, title, description, CTA
 * button, and a domain or a rating), laid out by a plain FSPromoLayoutManager rather than a
 * carousel manager. setCards builds a VerticalAdapter with the base item listener and this class's
 * CTA listener, and gives the manager a side cards fraction and 6dp card padding. It then installs
 * the manager through setCardLayoutManager and attaches the adapter last.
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

public class FSPromoRecyclerVerticalView extends FSPromoRecyclerView {
	
	/**
	 * Holds the base FSPromoLayoutManager itself. setSideSlidesMargins is not overridden here, so
	 * the base version forwards margins to this instance.
	 */
	private final FSPromoLayoutManager layoutManager;
	
	public FSPromoRecyclerVerticalView(Context context){
		this(context, null);
	}
	
	public FSPromoRecyclerVerticalView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public FSPromoRecyclerVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		layoutManager = new FSPromoLayoutManager(context);
	}
	
	@Override
	protected FSPromoLayoutManager getCardLayoutManager(){
		return layoutManager;
	}

	public void setCards(List<PromoData> cards, boolean clickable){
		Context context = getContext();
		VerticalAdapter adapter = new VerticalAdapter(cards, context, clickable);
		this.cards = cards;
		this.adapter = adapter;
		this.adapter.setItemClickListener(itemClickListener);
		this.adapter.setCardClickListener(cardClickListener);
		// Layout settings go on the manager before setCardLayoutManager and setAdapter, so the
		// first layout already uses the 0.175 fraction and the 6dp padding.
		layoutManager.setSideCardsFraction(0.175f);

		final DimensionConverter converter = new DimensionConverter(context);
		layoutManager.setCardsPadding(converter.dpToPx(6));

		setCardLayoutManager(layoutManager);
		setAdapter(this.adapter);
		this.clickable = clickable;
	}
	
	/**
	 * Walks up from the CTA button's parent to the enclosing vertical card and reports its
	 * PromoData with the fully visible cards. A tap here skips the scrolling and clickable checks
	 * made by the item listener.
	 */
	private final View.OnClickListener cardClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// Walk up to the card that contains the clicked view
			ViewParent parent = view.getParent();
			while (parent != null) {
				if (parent instanceof FSPromoCardVerticalView) {
					break;
				}
				parent = parent.getParent();
			}
			
			// Nothing is reported when no vertical card encloses the view, or when the listener or
			// the list is missing.
			if (promoClickListener != null && cards != null && parent != null) {
				promoClickListener.onCardClick(cards.get(getCardLayoutManager().getPosition((View) parent)), getVisibleCards());
			}
		}
	};
	
	private static class VerticalAdapter extends CarouselAdapter {
		
		VerticalAdapter(List cards, Context context, boolean clickable) {
			super(cards, context, clickable);
		}
		
		public VerticalCardHolder createCardHolder(ViewGroup parent, int type) {
			return new VerticalCardHolder(new FSPromoCardVerticalView(context));
		}
		
		public void bindCard(VerticalCardHolder holder, int position) {
			FSPromoCardVerticalView card = holder.getCardView();
			PromoData promoData = (PromoData) getCards().get(position);
			fillCard(promoData, card);
			card.setOnClickListener(itemClickListener, clickable);
			// The CTA button reports through cardClickListener, while taps elsewhere on the card
			// go to the item listener, which may scroll instead of opening.
			card.getCtaButton().setOnClickListener(cardClickListener);
		}
		
		public void unbindCard(VerticalCardHolder holder) {
			FSPromoCardVerticalView cardView = holder.getCardView();
			cardView.setOnClickListener(null, clickable);
			// Both listeners are removed on recycle; the next bind sets them again.
			cardView.getCtaButton().setOnClickListener(null);
			
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			return createCardHolder(parent, type);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindCard((VerticalCardHolder) holder, position);
		}
		
		@Override
		public void onViewRecycled(RecyclerView.ViewHolder holder) {
			unbindCard((VerticalCardHolder) holder);
		}
		
		/**
		 * Fills every text field on each bind so nothing carries over from a recycled card. The
		 * image is touched only when the data has one: the placeholder is sized first, then the
		 * bitmap is shown directly or loaded by ImageLoader.
		 */
		private void fillCard(PromoData cardData, FSPromoCardVerticalView cardView){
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
			
			// Navigation type web selects the domain line. Anything else, including null, selects
			// the stars, which appear only when the rating is above zero: 3 shows them, while 0 or
			// a negative value hides them.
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
	
	static final class VerticalCardHolder extends RecyclerView.ViewHolder{
		private final FSPromoCardVerticalView cardView;
		
		VerticalCardHolder(FSPromoCardVerticalView cardView){
			super(cardView);
			// Vertical cards span the list's width and size their height to their content.
			cardView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			this.cardView = cardView;
		}
		
		final FSPromoCardVerticalView getCardView() {
			return cardView;
		}
	}
}
