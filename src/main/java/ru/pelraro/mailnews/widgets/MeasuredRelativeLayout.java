/*
 * A RelativeLayout that remembers the height it reached when its parent left the height
 * unspecified. InnerWeatherViewPager reads that height to size itself.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MeasuredRelativeLayout extends RelativeLayout {

	private int wrapContentHeight;

	public MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MeasuredRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasuredRelativeLayout(Context context) {
		super(context);
	}

	public int getWrapContentHeight() {
		return wrapContentHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only an unspecified pass reflects the content's natural height. A zero result is
		// ignored, so the last nonzero height is kept, and the value is 0 until such a pass runs.
		if (heightMode == MeasureSpec.UNSPECIFIED) {

			int measuredHeight = getMeasuredHeight();
			if (measuredHeight != 0) {
				wrapContentHeight = measuredHeight;
			}
		}
	}
}
