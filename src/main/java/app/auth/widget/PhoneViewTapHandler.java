/*
 * Callback that takes a view and runs the phone view's listener h if one is set; which view it
 * receives does not change the result.
 */
package app.auth.widget;

import android.view.View;

import com.vk.auth.ui.VkAuthPhoneView;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function0;
import rs.Function1;

import ss.Lambda;

public final class PhoneViewTapHandler extends Lambda implements Function1<View, Unit> {
    public final VkAuthPhoneView phoneView;

    public PhoneViewTapHandler(VkAuthPhoneView view) {
        super(1);
        phoneView = view;
    }

    @Override
    public final Unit b(View it) {
        Intrinsics.g(it, "it");
        // h is read on every call, so a listener set or cleared later takes effect; when it is
        // null the call does nothing.
        final Function0<Unit> listener = phoneView.h;
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
