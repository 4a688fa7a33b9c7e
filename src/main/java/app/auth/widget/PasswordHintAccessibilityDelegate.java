/*
 * Accessibility delegate for the password view: after the default node setup it puts the hint of
 * the view's field c into the node text, and uses a single space for info.l and the content
 * description.
 */
package app.auth.widget;

import android.view.View;

import com.vk.auth.ui.VkAuthPasswordView;

import app.font.Intrinsics;

public final class PasswordHintAccessibilityDelegate extends o0.a_2 {
    public final VkAuthPasswordView passwordView;

    public PasswordHintAccessibilityDelegate(VkAuthPasswordView view) {
        passwordView = view;
    }

    @Override
    public void d(View host, p0.f_2 info) {
        Intrinsics.g(host, "host");
        Intrinsics.g(info, "info");
        a.onInitializeAccessibilityNodeInfo(host, info.a);

        // The hint is read on every call, so a changed hint shows the next time the node is built.
        CharSequence hint = passwordView.c.getHint();
        info.a.setText(hint);
        info.l(" ");
        info.a.setContentDescription(" ");
    }
}
