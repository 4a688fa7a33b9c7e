/*
 * A RecyclerView for the user carousel that inflates its layout into itself and passes a
 * configuring flag to its adapter, which must be assigned first.
 */
package com.vk.auth.ui.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import carousel.UserCarouselAdapter;
import carousel.UserCarouselDelegate;
import app.font.Intrinsics;

import ru.pelraro.mailnews.R;

public final class UserCarouselView extends RecyclerView {

    public UserCarouselAdapter adapter;
    public UserCarouselDelegate delegate;

    public UserCarouselView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_carousel_view, this);
    }

    /**
     * Throws if adapter was never assigned; otherwise stores the flag on the adapter, then calls b
     * on its a_5 member.
     */
    public final void setConfiguring(final boolean configuring) {
        final UserCarouselAdapter carouselAdapter = adapter;
        if (carouselAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        carouselAdapter.configuring = configuring;
        carouselAdapter.a_5.b();
    }
}
