/*
 * Bound reference to PhotoViewerFragment.onPhotoTranslationChanged. Given the photo's vertical
 * offset, it fades the gallery background according to how far the photo has moved relative to the
 * pager height.
 */
package app.photogallery;

import android.view.View;
import android.view.ViewGroup;

import app.font.Intrinsics;

import basefragment.BaseBindingFragment;

import functions.Function1;

import internal.FunctionReference;

import kotlin.Unit;

import ui.binding.FrameLayoutBinding;

import androidx.viewbinding.ViewBinding;

public final class TranslationChangedHandler extends FunctionReference implements Function1 {
    public TranslationChangedHandler(Object obj) {
        super(1, obj, PhotoViewerFragment.class, "onPhotoTranslationChanged", "onPhotoTranslationChanged(F)V", 0);
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p0) {
        float floatValue = ((Number) p0).floatValue();
        BaseBindingFragment fragment = (PhotoViewerFragment) this.receiver;
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The pager and background views come from the fragment's current binding, so this must
        // run only while the fragment's view exists.
        ViewGroup viewPager = ((FrameLayoutBinding) binding).pager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.galleryViewPager");
        ViewBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View background = ((FrameLayoutBinding) binding2).divider;
        Intrinsics.checkNotNullExpressionValue(background, "binding.galleryBackground");
        // The pager height is the offset at which the background becomes fully transparent. Height
        // 1600 and offset -400 give alpha 1 - 400/1600 = 0.75, and any offset of 1600 or more
        // gives 0.
        int height = viewPager.getHeight();
        // The background fades as the photo moves away, clamped to [0, 1].
        float alpha = 1 - Math.abs(floatValue) / height;
        // For a positive height, the subtracted term is never negative, so only the lower clamp
        // can take effect.
        if (alpha < 0.0F) {
            alpha = 0.0F;
        } else if (alpha > 1.0F) {
            alpha = 1.0F;
        }
        background.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}
