/*
 * Reads the layout's custom XML attributes once, at construction, and passes them to the
 * SwipeRefreshLayout setters for the progress circle's background color, its vertical offsets and
 * its color sequence. When an AttributeSet is given, each attribute missing from it is replaced by
 * a resource default. The one-argument constructor passes no set, so it leaves the base class
 * settings untouched.
 */
package ru.pelraro.mailnews.arch.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.pelraro.mailnews.arch.Attrs;
import ru.pelraro.mailnews.arch.Dimens;
import ru.pelraro.mailnews.arch.Styleables;
import ru.pelraro.mailnews.arch.SwipeRefreshColors;

/**
 * Realized customized attrs for SwipeRefresh.
 *
 * Realized attributes:
 * 1) swipe_refresh_progress_background:        Scheme Color
 * 2) swipe_refresh_progress_color_states_scheme:  Reference
 * 3) swipe_refresh_progress_offset_start:      Dimension
 * 4) swipe_refresh_progress_offset_end:        Dimension
 * 5) swipe_refresh_progress_offset_scale:      Boolean
 *
 * Attributes that are not set fall back to the library's color, dimension and array resources.
 *
 * Attribute "swipe_refresh_progress_background" will applied(uses)
 * AttributedSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(int);
 *
 * Attribute"swipe_refresh_progress_color_states_scheme" will applied(uses)
 * AttributedSwipeRefreshLayout.setColorSchemeColors(int...);
 *
 * Attribute"swipe_refresh_progress_offset_scale" will applied(uses)
 * AttributedSwipeRefreshLayout.setProgressViewOffset(boolean, int, int);
 *
 **/

public class AttributedSwipeRefreshLayout extends SwipeRefreshLayout {

    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

        // A view built in code has no attribute set, so nothing is read and the superclass
        // defaults stay in place.
        if (attrs == null) {
            return;
        }

        // The default style attribute and the default style resource are both 0, so values come
        // only from the XML tag and the theme.
        final TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.AttributedSwipeRefreshLayout, 0, 0);

        try {

            setProgressBackgroundColorSchemeColor(
                    attributeArray.getColor(Styleables.AttributedSwipeRefreshLayout_swipe_refresh_progress_background,
                                            ContextCompat.getColor(context, Attrs.swiperefreshProgressBarBg)));

            // Offset scale defaults to false. getDimension yields pixels as a float, which is
            // rounded to the int the setter takes: 40.5 px becomes 41.
            setProgressViewOffset(
                    attributeArray.getBoolean(Styleables.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_scale, false),
                    Math.round(attributeArray.getDimension(Styleables.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_start,
                            context.getResources().getDimension(Dimens.size_swipelayout_offset_start))),
                    Math.round(attributeArray.getDimension(Styleables.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_end,
                            context.getResources().getDimension(Dimens.size_swipelayout_offset_end)))
            );

            // The attribute must reference an integer array resource, not a single color.
            // getIntArray turns it into the list that setColorSchemeColors cycles through.
            int schemeColorListResourceId = attributeArray.getResourceId(
                    Styleables.AttributedSwipeRefreshLayout_swipe_refresh_progress_color_states_scheme,
                    SwipeRefreshColors.default_swipe_refresh_color_scheme);

            int[] states = context.getResources().getIntArray(schemeColorListResourceId);

            setColorSchemeColors(states);

        } finally {
            // Recycling in finally returns the TypedArray to its pool even when a resource lookup
            // throws.
            attributeArray.recycle();
        }
    }

    public AttributedSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        // Passing null makes applyAttributes return at once.
        applyAttributes(context,  null);
    }

    public AttributedSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }
}
