/*
 * Accessibility delegate that lets the delegate field a fill in the host's node info, then passes
 * an empty string to info.l and clears the content description.
 */
package app.auth.widget;

import android.view.View;

import app.font.Intrinsics;

public final class EmptyDescriptionAccessibilityDelegate extends o0.a_2 {
    @Override
    public void d(View host, p0.f_2 info) {
        Intrinsics.g(host, "host");
        Intrinsics.g(info, "info");
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        info.l("");
        info.a.setContentDescription("");
    }
}
