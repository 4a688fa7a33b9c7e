/*
 * Limits a ScrollView's height to a maximum that defaults to a third of the screen height and can
 * be set with the max_height attribute. applyAttributes sets that limit during construction, and
 * onMeasure clamps the offered height to it before the normal scroll measuring runs.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import generated.app.feature.resources.StyleableIds;

public class NarrowTopScrollView extends ScrollView {

    public NarrowTopScrollView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public NarrowTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public NarrowTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // For example a 1920 px tall screen gives a 640 px default.
        float defaultHeight = getContext().getResources().getDisplayMetrics().heightPixels / 3f;
        maxHeight = defaultHeight;

        if(attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.NarrowTopScrollView, 0, 0);

            try {
                maxHeight = typedArray.getDimension(StyleableIds.NarrowTopScrollView_max_height, defaultHeight);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int resultHeight = height;
        // For example 1000 px offered with a 640 px limit gives 640, while 500 px offered stays
        // 500.
        if(height >= maxHeight) resultHeight = Math.round(maxHeight);

        setMeasuredDimension(width, resultHeight);
        // As AT_MOST, the base measure can pick any height up to the clamped value, and its result
        // sets the final size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float maxHeight;
}
