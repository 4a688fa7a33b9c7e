/*
 * A MediaView from the Facebook ads library that always takes the full width offered and a height
 * in a 16:9 ratio.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.MediaView;

public class FullWidthRatioHeightMediaView extends MediaView {
    public FullWidthRatioHeightMediaView(Context context) {
        super(context);
    }

    public FullWidthRatioHeightMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 1080 gives 1080 * 9 / 16 = 607.5, which rounds to 608.
        int height = Math.round(width * 9f / 16f);
        // Both specs are forced to EXACTLY, so the height the parent offers is ignored.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec( height, MeasureSpec.EXACTLY));
    }

}
