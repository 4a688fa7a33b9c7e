/*
 * A ViewPager whose height follows its pages instead of filling the parent. onMeasure finds the
 * smallest current height among the pages' large ad images and forces every such image to that
 * height. It then measures each page and takes the tallest result as its own height. measureHeight
 * fits a height to the parent's spec.
 */
package ru.pelraro.ads.mediation.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import ru.pelraro.ads.mediation.R;

public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no pages there is no view to measure, so the height is the spec size under EXACTLY
        // and 0 otherwise.
        if (getChildCount() == 0) {
            int h = measureHeight(heightMeasureSpec, null);
            setMeasuredDimension(getMeasuredWidth(), h);
            return;
        }

        // Child measure specs
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Each child gets the pager's width minus its horizontal padding, in the same mode. For
        // example, 1080 with 30 px on each side gives 1020.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.getMode(widthMeasureSpec)
        );

        // Determine the smallest image height
        int imgSpecHeight = -1;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final View img = child.findViewById(R.id.ad_img_large);
            if (img == null) {
                continue;
            }

            // getHeight is the size from the last layout, so before the first layout every image
            // reads 0 and the minimum is 0. Images of 400 and 350 give 350. The value stays -1
            // only if no page has an image.
            if (imgSpecHeight == -1 || imgSpecHeight > img.getHeight()) {
                imgSpecHeight = img.getHeight();
            }
        }

        // Compute the image height spec
        int imgSpec = View.MeasureSpec.makeMeasureSpec(
            imgSpecHeight,
            View.MeasureSpec.EXACTLY
        );

        // Resize all images to be the same (smallest) size
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final View img = child.findViewById(R.id.ad_img_large);
            if (img == null) {
                continue;
            }
            // Each image is measured EXACTLY at the minimum height. If no page had an image, this
            // loop measures nothing, so the -1 never reaches a measure call.
            img.measure(widthSpec, imgSpec);
            // Keep the forced height when the whole page is measured below
            if (imgSpecHeight > 0) img.getLayoutParams().height = imgSpecHeight;
        }

        // Finally, determine the padded height of each child from the measured image
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Pages are measured with the pager's own height spec, so under EXACTLY each page's
            // measured height is ignored and the spec size is returned.
            child.measure(widthSpec, heightMeasureSpec);

            // Under AT_MOST each page height is capped at the spec size, and the tallest wins.
            // Pages of 500 and 520 under AT_MOST 510 give 510.
            int h = measureHeight(heightMeasureSpec, child);
            if (h > height) height = h;
        }

        // Done
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * Returns the spec size under EXACTLY. Otherwise it returns the view's measured height, or 0
     * for a null view, capped at the spec size under AT_MOST.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (view != null) {
                result = view.getMeasuredHeight();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
