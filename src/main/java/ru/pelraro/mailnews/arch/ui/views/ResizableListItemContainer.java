/*
 * Measures a RelativeLayout list item to a fixed height: a shared base height times an integer
 * ratio, minus a dimension. Both values are read from XML attributes at construction and used on
 * every measure pass. The width is whatever the parent offers.
 */
package ru.pelraro.mailnews.arch.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ru.pelraro.mailnews.arch.Styleables;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;

/**
 * Container for list items whose height is the base height times the ratio attribute,
 * minus the fault attribute.
 */
public class ResizableListItemContainer extends RelativeLayout {
     /**
      * Multiplier for the base height. It is 1 when the attribute is absent, but stays 0 when no
      * AttributeSet is given, which gives a height of 0.
      */
     private int ratio;
     /**
      * Pixels subtracted after scaling, 0 by default.
      */
     private float fault;

    private void applyAttributes(Context context, AttributeSet attrs) {

        if(attrs == null) return;

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.ResizableListItemContainer, 0,0);
        try {
            ratio = typedArray.getInt(Styleables.ResizableListItemContainer_ratio, 1);
            fault = typedArray.getDimension(Styleables.ResizableListItemContainer_fault, 0f);
        } finally {
            typedArray.recycle();
        }
    }

    public ResizableListItemContainer(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public ResizableListItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ResizableListItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The parent's height spec is replaced with an exact one: a base of 100 px, ratio 2 and
        // fault 8.4 px give round(191.6) = 192 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(ArticleFavorites.getBaseHeight(getContext()) * ratio - fault), MeasureSpec.EXACTLY);

        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));

        // Children are measured against the exact spec, so they see the same fixed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


    }
}
