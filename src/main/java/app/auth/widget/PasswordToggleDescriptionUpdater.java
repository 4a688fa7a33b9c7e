/*
 * Callback that sets the content description of the password view's toggle d to the hide-password
 * string when given true and the show-password string when given false.
 */
package app.auth.widget;

import com.vk.auth.ui.VkAuthPasswordView;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function1;

import ss.Lambda;

public final class PasswordToggleDescriptionUpdater extends Lambda implements Function1<Boolean, Unit> {
    public final VkAuthPasswordView passwordView;

    public PasswordToggleDescriptionUpdater(VkAuthPasswordView view) {
        super(1);
        passwordView = view;
    }

    @Override
    public final Unit b(Boolean bool) {
        String string;
        // The Boolean is unboxed here, so a null argument throws NullPointerException before any
        // description is set.
        if (bool.booleanValue()) {
            // Both strings are loaded through the view's own context, so they use that context's
            // resources.
            string = passwordView.getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_hide_pass);
        } else {
            string = passwordView.getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_show_pass);
        }
        Intrinsics.f(string, "if (enabled) {\n         …_show_pass)\n            }");
        passwordView.d.setContentDescription(string);
        return Unit.INSTANCE;
    }
}
