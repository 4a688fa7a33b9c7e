/*
 * Holds what the three card lists share: card data, adapter, the clickable flag, the promo
 * listener and visibility reporting. Subclasses supply the layout manager and pass it to
 * setCardLayoutManager, which reports visible card positions on each visibility change and again
 * when scrolling comes to rest. Item clicks open a fully visible card or scroll a partly visible
 * one into place.
 */
package com.my.target.core.ui.views.fspromo.carousel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.my.target.core.models.banners.PromoCard;
import com.my.target.core.models.banners.PromoData;
import com.my.target.core.ui.views.fspromo.FSPromoView;

import java.util.ArrayList;
import java.util.List;

public abstract class FSPromoRecyclerView extends RecyclerView{

	boolean clickable;
	List<PromoData> cards;
	CarouselAdapter adapter;
	FSPromoView.PromoClickListener promoClickListener;
	
	abstract protected FSPromoLayoutManager getCardLayoutManager();
	
	FSPromoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public void setSideSlidesMargins(final int margin){
		getCardLayoutManager().setSideSlidesMargins(margin);
	}
	
	/**
	 * Lists positions from the first to the last completely visible item: first 2 and last 4 give
	 * 2, 3, 4. The array is empty when cards is null, first is negative, last reaches the list
	 * size, or first exceeds last.
	 */
	private int[] getVisibleCardNumbers(){
		FSPromoLayoutManager lm = getCardLayoutManager();
		int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
		int lastPosition = lm.findLastCompletelyVisibleItemPosition();
		
		int[] result;
		if(cards != null && (firstPosition <= lastPosition) && (firstPosition >= 0) && (lastPosition < cards.size())){
			final int visibleNumbersCount = lastPosition - firstPosition + 1;
			result = new int[visibleNumbersCount];
			int i = 0;
			while(i < result.length){
				result[i] = firstPosition++;
				i++;
			}
		}else{
			result = new int[0];
		}
		
		return result;
	}
	
	/**
	 * Applies the same range test as getVisibleCardNumbers but returns the PromoData objects
	 * themselves, and is empty when the range fails.
	 */
	public List<PromoCard> getVisibleCards(){
		ArrayList<PromoCard> result = new ArrayList<PromoCard>();
		if(cards != null){
			final FSPromoLayoutManager lm = getCardLayoutManager();
			int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
			int lastPosition = lm.findLastCompletelyVisibleItemPosition();
			
			if((firstPosition <= lastPosition) && (firstPosition >= 0) && (lastPosition < cards.size())){
				int i = firstPosition;
				while(i <= lastPosition){
					result.add(cards.get(i));
					i++;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Managers are installed here rather than through setLayoutManager so their visibility changes
	 * reach notifyVisibleCards.
	 */
	void setCardLayoutManager(final FSPromoLayoutManager layoutManager){
		layoutManager.setVisibleCardsListener(new FSPromoLayoutManager.VisibleCardsListener() {
			@Override
			public void onVisibleCardsChanged() {
				notifyVisibleCards();
			}
		});
		
		super.setLayoutManager(layoutManager);
	}
	
	/**
	 * Clicks during a drag or fling are ignored. A fully visible card opens only when clickable is
	 * true and a listener and card list exist. A partly visible card is scrolled along x by the
	 * manager's offset whatever clickable is.
	 */
	final View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(!scrolling){
				view = getCardLayoutManager().findContainingItemView(view);
				if(view != null){
					if(getCardLayoutManager().isCardFullyVisible(view)){
						if (clickable && (promoClickListener != null) && (cards != null)) {
							promoClickListener.onCardClick(cards.get(getCardLayoutManager().getPosition(view)), getVisibleCards());
						}
					}else{
						// Scroll a partly visible card into place instead of opening it
						smoothScrollBy(getCardLayoutManager().getScrollOffset(view), 0);
					}
				}
			}
		}
	};
	
	private boolean scrolling;
	
	@Override
	public void onScrollStateChanged(int newState) {
		super.onScrollStateChanged(newState);
		// Any state other than idle counts as scrolling; each return to idle sends the visible
		// positions once.
		scrolling = (newState != SCROLL_STATE_IDLE);
		if(!scrolling){
			notifyVisibleCards();
		}
	}
	
	public void setOnPromoCarouseleClickListener(FSPromoView.PromoClickListener listener){
		promoClickListener = listener;
	}
	
	private void notifyVisibleCards(){
		if(promoClickListener != null){
			promoClickListener.onCardsVisible(getVisibleCardNumbers());
		}
	}
}
