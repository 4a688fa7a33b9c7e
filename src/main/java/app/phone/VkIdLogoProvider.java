/*
 * Builds a theme-coloured logo from one composite layer resource: AppCompatResources loads it, and
 * each named layer is tinted from the context's theme, so the same resource picks up whatever
 * colours that theme defines.
 */
package app.phone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ThemeUtils;

import ru.pelraro.mailnews.R;

public final class VkIdLogoProvider {
    public static final VkIdLogoProvider INSTANCE = new VkIdLogoProvider();

    public VkIdLogoProvider() {
    }

    /**
     * Returns null when the composite resource is not a LayerDrawable. Otherwise the background,
     * logo and text layers are each passed to DrawableCompat.setTint with the colour resolved from their own
     * theme attribute.
     */
    public static Drawable getLogo(VkIdLogoProvider provider, Context context, Integer integer, int i) {
        Intrinsics.checkNotNullParameter(context, "context");

        Drawable rdb = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.vk_ic_logo_vkid_composite);
        // Any non-layer result, including null, becomes null here, so each tint step below is
        // skipped and null is returned.
        LayerDrawable layerDrawable = (LayerDrawable) (rdb instanceof LayerDrawable ? rdb : null);
        
        if (layerDrawable != null) {
            // A layer id absent from the resource gives null and leaves that layer with its own
            // colour.
            Drawable layer = layerDrawable.findDrawableByLayerId(R.id.background);
            if (layer != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.resolveColor(context, R.attr.vk_connect_icon_background_color));
            }
        }

        if (layerDrawable != null) {
            Drawable layer = layerDrawable.findDrawableByLayerId(R.id.logo);
            if (layer != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.resolveColor(context, R.attr.vk_connect_icon_color));
            }
        }

        if (layerDrawable != null) {
            Drawable layer = layerDrawable.findDrawableByLayerId(R.id.text);
            if (layer != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.resolveColor(context, R.attr.vk_connect_icon_text_color));
            }
        }
        // The returned drawable is the same LayerDrawable whose layers were tinted above.
        return layerDrawable;
    }
}
