/*
 * A RecyclerView whose three constructors all turn on nested scrolling, so it can share scroll
 * deltas with a nested-scrolling parent, while touch handling stays the base class's.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MailArticleRecyclerView extends RecyclerView {

	public MailArticleRecyclerView(Context context) {
		super(context);
		initialize();
	}

	public MailArticleRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public MailArticleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * Each constructor calls this after super, so nested scrolling is on however the view is
	 * created.
	 */
	private void initialize() {
		setNestedScrollingEnabled(true);
	}

	/**
	 * Interception is left wholly to RecyclerView.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return super.onTouchEvent(e);
	}
}
