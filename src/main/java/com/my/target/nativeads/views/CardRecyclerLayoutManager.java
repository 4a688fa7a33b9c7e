/*
 * Lays out cards in a horizontal, non-reversed row, measuring each card against three quarters of
 * the container width, and computes the scroll offsets that bring a card to the container's
 * centre. calculateDistanceToView and calculateOffsetForVelocity both look up the first and last
 * visible children and return the gap between one of their edges and where that edge would sit if
 * the card were centred. Both dereference those children, so they need at least one laid-out item.
 */
package com.my.target.nativeads.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardRecyclerLayoutManager extends LinearLayoutManager
{
	public boolean isFirstVisibleItem(View child)
	{
		// If no item is fully visible, the lookup yields no view, so a non-null child gives false.
		return findViewByPosition(findFirstCompletelyVisibleItemPosition()) == child;
	}

	public CardRecyclerLayoutManager(Context context)
	{
		super(context, LinearLayoutManager.HORIZONTAL, false);
	}

	@Override
	public void measureChildWithMargins(View child, int widthUsed, int heightUsed)
	{
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

		// Each card takes three quarters of the available width
		final int widthSpec = getChildMeasureSpec((int) (0.75F * getWidth()), getWidthMode(), getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width, canScrollHorizontally());
		// Height is measured against the full container height; only the width is narrowed.
		final int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height, canScrollVertically());

		child.measure(widthSpec, heightSpec);
	}

	public int calculateDistanceToView(View target)
	{
		View lastView = findViewByPosition(findLastVisibleItemPosition());
		View firstView = findViewByPosition(findFirstVisibleItemPosition());
		int lastViewLeftMarginPos = (getWidth() - lastView.getWidth()) / 2;
		int firstViewRightMarginPos = (getWidth() - firstView.getWidth()) / 2 + firstView.getWidth();
		int lastViewLeftPos = lastView.getLeft();
		int firstViewRightPos = firstView.getRight();

		// Centred card edges: with width 1000 and card 750, left is 125 and right is 875. For any
		// target other than the last view the result is firstRight - 875, so a first right of 300
		// gives -575.
		return target != lastView ? -(firstViewRightMarginPos - firstViewRightPos) : lastViewLeftPos - lastViewLeftMarginPos;
	}

	public int calculateOffsetForVelocity(int velocityX)
	{
		int containerOffsetWidth = getWidth();
		View lastView = findViewByPosition(findLastVisibleItemPosition());
		View firstView = findViewByPosition(findFirstVisibleItemPosition());
		int lastViewLeftMarginPos = (containerOffsetWidth - lastView.getWidth()) / 2;
		int firstViewRightMarginPos = (containerOffsetWidth - firstView.getWidth()) / 2 + firstView.getWidth();
		int lastViewLeftPos = lastView.getLeft();
		int firstViewRightPos = firstView.getRight();
		// && binds tighter than ||. Below 1000 px/s the choice rests on position: the last view's
		// left is past the middle, or the first view's right is at or past it while moving
		// positively. Faster flings pick the first-view offset when velocity is zero or negative.
		boolean isScrollRight = Math.abs(velocityX) < 1000 ? lastViewLeftPos > containerOffsetWidth / 2 || firstViewRightPos >= containerOffsetWidth / 2 && velocityX > 0 : velocityX <= 0;

		// True centres the first visible card; false centres the last one.
		return isScrollRight ? -(firstViewRightMarginPos - firstViewRightPos) : lastViewLeftPos - lastViewLeftMarginPos;
	}
}
