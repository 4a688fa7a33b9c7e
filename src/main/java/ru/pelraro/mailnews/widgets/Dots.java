/*
 * A row of page-indicator dots, padded 10dp, that shows at most 30 dots even when there are more
 * pages. initDots rebuilds the row, and setSelected later highlights one dot by mapping a page
 * position onto a dot index.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.mailnews.R;

public class Dots extends LinearLayout {
	private int count;
	private int pages;
	private static final int MAX_DOTS = 30;
	
	public Dots(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Dots(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		int padding = Converters.dp2px(getContext(), 10);
		setPadding(padding, padding, padding, padding);
	}
	
	public void initDots(int count, int selected) {
		try {
			this.pages = count;
			// pages keeps the real total so setSelected can remap positions past the 30-dot limit.
			this.count = count > MAX_DOTS ? MAX_DOTS : count;
			removeAllViews();
			LinearLayout.LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < this.count; i++) {
				ImageView dot_img = new ImageView(getContext());
				dot_img.setLayoutParams(dotLayoutParams);
				dot_img.setPadding(5, 0, 5, 0);
				// selected is compared with the dot index directly, without the remapping that
				// setSelected applies.
				if(i == selected)
					dot_img.setImageResource(R.drawable.dot);
				else
					dot_img.setImageResource(R.drawable.dot_);
				// The tag lets setSelected find each dot with findViewWithTag.
				dot_img.setTag(i);
				this.addView(dot_img);
			}
		} catch (Throwable e) {}
	}
	
	public void setSelected(int position) {
        if (pages > MAX_DOTS) {
            int startDot = Dots.MAX_DOTS / 2;
            // With 40 pages startDot is 15: positions 0–14 map to themselves, 15–24 stay on dot
            // 15, and 25–39 become position minus 10, so 39 maps to dot 29.
            if (position >= startDot && (position < (startDot + (pages - Dots.MAX_DOTS)))) {
                position = startDot;
            } else if (position >= (startDot + (pages - Dots.MAX_DOTS))) {
                int positionDot = pages - position;
                position = Dots.MAX_DOTS - positionDot; 
            }
        }
		for (int i = 0; i < this.count; i++) {
			ImageView dot_img = (ImageView) findViewWithTag(i);
			if(i == position)
				dot_img.setImageResource(R.drawable.dot);
			else
				dot_img.setImageResource(R.drawable.dot_);
		}
	}
}
