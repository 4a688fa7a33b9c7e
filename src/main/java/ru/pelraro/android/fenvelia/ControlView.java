/*
 * Draws a square image button that swaps between a normal and a pressed bitmap background as it is
 * touched, and reports a click only for a release inside its bounds.
 */
package ru.pelraro.android.fenvelia;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Button that shows a different background while pressed.
 */
public class ControlView extends View {

	private BitmapDrawable normalImage;
	private BitmapDrawable pressedImage;
	private int imageWidth;
	private int displayWidth;
	
	public ControlView(Context context, BitmapDrawable normal, BitmapDrawable pressed) {
		super(context);
		
		setBackgroundDrawable(normal);
		normalImage = normal;
		pressedImage = pressed;
		
		// The bitmap width serves as both the width and the height limit in onMeasure, so the
		// control is sized as a square.
		this.imageWidth = normal.getBitmap().getWidth();
		this.displayWidth = this.imageWidth;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Example: a 40 px image with 100×50 available measures 40×40; with 30×50 available the
		// larger side shrinks to the smaller, giving 30×30.
		if (desiredWidth >= this.displayWidth && desiredHeight >= this.imageWidth) {
			desiredWidth = this.displayWidth;
			desiredHeight = this.imageWidth;
		} else if (desiredWidth > desiredHeight) {
			desiredWidth = desiredHeight;
		} else if (desiredHeight > desiredWidth) {
			desiredHeight = desiredWidth;
		}
		setMeasuredDimension(desiredWidth, desiredHeight);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if (event.getX() >= 0 && event.getX() <= getMeasuredWidth() && event.getY() >= 0 && event.getY() <= getMeasuredHeight())
					performClick();
			// ACTION_UP has no break, so after a release it falls through here and the normal
			// background is restored whether or not the click fired.
			case MotionEvent.ACTION_CANCEL:
				setBackgroundDrawable(normalImage);
				return true;
			case MotionEvent.ACTION_DOWN:
				setBackgroundDrawable(pressedImage);
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

}
