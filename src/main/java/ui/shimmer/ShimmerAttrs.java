/*
 * Ordered attribute ids for reading shimmer styling. An index into a TypedArray obtained with this
 * array matches the position here, so base_color is read at index 2.
 */
package ui.shimmer;

import ru.pelraro.mailnews.R;

public final class ShimmerAttrs {
    public static final int[] attrIds = {R.attr.base_alpha, R.attr.highlight_alpha, R.attr.base_color, R.attr.highlight_color, R.attr.colored_highlight_color, R.attr.fixed_width, R.attr.fixed_height, R.attr.width_ratio, R.attr.height_ratio, R.attr.intensity, R.attr.dropoff, R.attr.tilt, R.attr.clip_to_children, R.attr.duration, R.attr.repeat_count, R.attr.repeat_mode, R.attr.repeat_delay, R.attr.direction};
}
