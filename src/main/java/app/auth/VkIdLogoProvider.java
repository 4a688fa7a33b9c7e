/*
 * Supplies the VK ID branding for auth screens. createDrawable loads a composite logo and tints
 * its background, logo and text layers from theme attributes. applyTo hides the given image view,
 * and createHolder gives a wrapper holder only when the provider is enabled.
 */
package app.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import adapters.WrapperHolder;
import app.drawable.DrawableHelper;
import app.font.Intrinsics;
import app.graphics.DrawableTint;
import app.theme.ThemeUtils;
import app.ui4.ViewUtilsKt;
import app.ui5.AppHub;
import ru.pelraro.mailnews.R;

public class VkIdLogoProvider extends AppHub implements AuthUiManager {
    public final MarketBlockReason provider;
    public final boolean enabled;

    public VkIdLogoProvider(MarketBlockReason provider, boolean enabled) {
        super(17);
        this.provider = provider;
        this.enabled = enabled;
    }

    @Override
    public Drawable createDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When the resource is not a LayerDrawable, no tinting is done and null is returned. Each
        // of the three layers is tinted only if a layer with that id is found.
        Drawable unwrapped = DrawableHelper.getDrawable(context, R.drawable.vk_ic_logo_vkid_composite);
        LayerDrawable unwrapped1 = unwrapped instanceof LayerDrawable ? (LayerDrawable) unwrapped : null;
        if (unwrapped1 != null) {
            Drawable adjustment1 = unwrapped1.findDrawableByLayerId(R.id.background);
            if (adjustment1 != null) {
                DrawableTint.Compat.setTint(adjustment1, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_background_color));
            }
        }
        if (unwrapped1 != null) {
            Drawable adjustment2 = unwrapped1.findDrawableByLayerId(R.id.logo);
            if (adjustment2 != null) {
                DrawableTint.Compat.setTint(adjustment2, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_color));
            }
        }
        if (unwrapped1 != null) {
            Drawable adjustment3 = unwrapped1.findDrawableByLayerId(R.id.text);
            if (adjustment3 != null) {
                DrawableTint.Compat.setTint(adjustment3, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_text_color));
            }
        }
        return unwrapped1;
    }

    @Override
    public void applyTo(ImageView imageView) {
        // The view is hidden no matter what it shows.
        ViewUtilsKt.setGone(imageView);
    }

    @Override
    public AdHolder createHolder(Fragment fragment) {
        // Disabled providers return null, so callers must handle the absence of a holder.
        return enabled ? new WrapperHolder(fragment) : null;
    }
}
