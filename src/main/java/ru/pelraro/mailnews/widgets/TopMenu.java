package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ru.pelraro.mailnews.R;

/**
 * The top bar of the oldest generation's article page: a centre title or logo and a right button, its children
 * topmenu_centerText, topmenu_centerLogo and topmenu_rightBtn; the page listens to their taps.
 */
public class TopMenu extends RelativeLayout {

	public TopMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRightClickListener(OnClickListener listener) {
		findViewById(R.id.topmenu_rightBtn).setOnClickListener(listener);
	}

	/** The title and the logo both answer a centre tap. */
	public void setOnCenterClickListener(OnClickListener listener) {
		findViewById(R.id.topmenu_centerText).setOnClickListener(listener);
		findViewById(R.id.topmenu_centerLogo).setOnClickListener(listener);
	}
}
