/*
 * Base fragment for landing screens that attaches a shared logo after the view is built and tints
 * the header with the landing button color from the theme.
 */
package app.auth.flow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.theme.ThemeUtils;

public abstract class LandingFragment<P extends AuthPresenter<?>> extends AuthBaseFragment<P> {

    public ImageView logoView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs first. logoView stays null when the layout has no logo view, and
        // then nothing is attached.
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = (ImageView) view.findViewById(ru.pelraro.mailnews.R.id.logo);
        this.logoView = imageView;
        if (imageView != null) {
            getAuthUiManager().attachLogo(imageView);
        }
    }

    @Override // app.auth.flow.AuthBaseFragment
    public int getHeaderTintColor() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return ThemeUtils.resolveColor(context, ru.pelraro.mailnews.R.attr.vk_landing_primary_button_background);
    }
}
