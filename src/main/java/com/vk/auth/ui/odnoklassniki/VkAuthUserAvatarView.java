/*
 * Shows a user avatar frame, inflated with an app-themed context, that hosts the view of a freshly
 * created image loader in its placeholder. The loader is built by casting the superapp image
 * service's loading view to GlideImageProvider and creating a loader for this view's context. Its
 * view is then handed to the placeholder.
 */
package com.vk.auth.ui.odnoklassniki;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vk.core.ui.themes.VKPlaceholderView;

import app.font.Intrinsics;

import app.core2.AppUtils;

import app.superapp.SuperappServices;

import app.image.ImageHolder;

import app.image.ImageTarget;

import app.image2.GlideImageProvider;

import ru.pelraro.mailnews.R;

public final class VkAuthUserAvatarView extends FrameLayout {
    public VkAuthUserAvatarView(Context context, AttributeSet attributeSet) {
        // The themed context goes to super, so getContext() and the inflation below both use it.
        super(AppUtils.applyAppTheme(context), attributeSet, 0);

        // The whole frame is drawn through a software layer instead of a hardware one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LayoutInflater.from(getContext()).inflate(R.layout.vk_user_avatar_item, this);

        View dotView = findViewById(R.id.selected_icon);
        Intrinsics.checkNotNullExpressionValue(dotView, "findViewById(R.id.selected_icon)");
        ImageView dotImageView = (ImageView) dotView;

        VKPlaceholderView placeholder = (VKPlaceholderView) this.findViewById(R.id.user_avatar_placeholder);
        ImageTarget imageTarget = SuperappServices.getSuperappImage().getLoadingView();
        Context avatarContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(avatarContext, "context");
        // Both casts require the service and its loader to be these concrete types, or
        // construction throws ClassCastException.
        ImageHolder holder = (ImageHolder) ((GlideImageProvider) imageTarget).createLoader(avatarContext);
        placeholder.a(holder.getView());
    }

}
