/*
 * Shows an ad icon in a frame whose first child is an IconImageView created in the constructor.
 * With an aspect ratio set, onMeasure works out the missing dimension from the ratio and measures
 * every visible child to that size. Without one, the image view is measured first, and its size is
 * used for each dimension that is not EXACTLY and for the other children. onLayout centres each
 * visible child inside the frame.
 */
package com.my.target.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.IconImageView;
import app.ads.ViewUtils;

public class IconAdView extends FrameLayout {

    /**
     * Added in the constructor, so it is child 0, which the measuring code without an aspect ratio
     * depends on.
     */
    public final IconImageView imageView;

    public int aspectWidth;
    public int aspectHeight;

    public IconAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        imageView = new IconImageView(context);

        ViewUtils.setViewName(imageView, "nativeads_icon");
        addView(imageView);
    }

    /**
     * Stores the ratio both here and on the image view, so both measure with the same proportions.
     */
    public void setAspectRatio(final int width, final int height) {
        this.aspectWidth = width;
        this.aspectHeight = height;
        imageView.aspectWidth = width;
        imageView.aspectHeight = height;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Either value being 0 turns off ratio-based measuring.
        if (this.aspectWidth != 0 && this.aspectHeight != 0) {
            float ratio = (float)this.aspectWidth / this.aspectHeight;

            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            final int childCount = getChildCount();

            // With no constraint on either side the ratio cannot be applied, so the frame measures
            // normally.
            if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            } else if (widthMode == MeasureSpec.UNSPECIFIED) {
                // Width is derived from height: a 16:9 ratio with height 90 gives width 160.
                width = (int)((float)height * ratio);
            } else if (heightMode == MeasureSpec.UNSPECIFIED || heightMode != MeasureSpec.EXACTLY) {
                // Otherwise height is derived from width: a 16:9 ratio with width 320 gives height
                // 180.
                height = (int)((float)width / ratio);
            }

            boolean notZero = false;

            for (int i = 0; i < childCount; i++) {
                final View child = this.getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                final ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();

                // default value for child
                int childWidthMode = MeasureSpec.AT_MOST;
                int childHeightMode = MeasureSpec.AT_MOST;

                if (childLayoutParams != null) {
                    if (childLayoutParams.width == LayoutParams.MATCH_PARENT) {
                        childWidthMode = MeasureSpec.EXACTLY;
                    }
                    if (childLayoutParams.height == LayoutParams.MATCH_PARENT) {
                        childHeightMode = MeasureSpec.EXACTLY;
                    }
                }

                child.measure(MeasureSpec.makeMeasureSpec(width, childWidthMode), MeasureSpec.makeMeasureSpec(height, childHeightMode));

                final int measuredHeight = child.getMeasuredHeight();
                if (measuredHeight > 0) {
                    notZero = true;
                }
            }

            // When no visible child measures taller than 0, for example an icon with no image, the
            // whole view collapses to 0x0.
            if (notZero) {
                setMeasuredDimension(width, height);
            } else {
                setMeasuredDimension(0, 0);
            }
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final boolean isExactlyWidth = widthMode == MeasureSpec.EXACTLY;
        final boolean isExactlyHeight = heightMode == MeasureSpec.EXACTLY;

        final int childCount = getChildCount();

        if (width == 0 && height == 0) {
            setMeasuredDimension(0, 0);
        }

        final int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        final int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        this.imageView.measure(widthSpec, heightSpec);

        int imageViewWidth = this.imageView.getMeasuredWidth();
        int imageViewHeight = this.imageView.getMeasuredHeight();

        // Dimensions not fixed by the parent shrink to the image view's measured size.
        if (!isExactlyHeight) {
            height = imageViewHeight;
        }

        if (!isExactlyWidth) {
            width = imageViewWidth;
        }

        if (childCount > 1) {
            // Starts at 1 because child 0 is the image view, which is already measured.
            for (int i = 1; i < childCount; i++) {
                final View childAt = this.getChildAt(i);
                childAt.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int childCount = getChildCount();

        for (int idx = 0; idx < childCount; idx++) {
            final View child = getChildAt(idx);

            if (child.getVisibility() == GONE) {
                continue;
            }

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            // Zero-size children are skipped and keep their previous layout.
            if (width == 0 || height == 0) {
                continue;
            }

            // Centres the child: in a 200 px wide frame, a 100 px child gets an offset of 50.
            final int widthOffset = (r - l - width) / 2;
            final int heightOffset = (b - t - height) / 2;

            child.layout(widthOffset, heightOffset, widthOffset + width, heightOffset + height);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }
}
