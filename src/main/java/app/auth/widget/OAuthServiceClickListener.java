/*
 * Click listener for one OAuth service entry: on click it passes serviceInfo.l() to the
 * container's listener e. The mode given at construction picks a switch branch, and both branches
 * do this same work.
 */
package app.auth.widget;

import android.view.View;

import com.vk.auth.ui.VkOAuthContainerView;

import app.font.Intrinsics;

import rs.Function1;

public final class OAuthServiceClickListener implements View.OnClickListener {
    public final VkOAuthContainerView container;
    public final com.vk.auth.ui.a_2 serviceInfo;
    public final int mode;

    public OAuthServiceClickListener(VkOAuthContainerView container, com.vk.auth.ui.a_2 serviceInfo, int mode) {
        this.mode = mode;
        this.container = container;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 takes the first branch; every other value takes the default branch, which has the
        // same result.
        switch (mode) {
            case 0:
                VkOAuthContainerView container = this.container;
                com.vk.auth.ui.a_2 serviceInfo = this.serviceInfo;
                int flag = VkOAuthContainerView.f;
                Intrinsics.g(container, "this$0");
                Intrinsics.g(serviceInfo, "$serviceInfo");
                // The listener is read at click time rather than at construction, so one set or
                // cleared later applies; when it is null the click is ignored.
                final Function1 listener = container.e;
                if (listener != null) {
                    listener.b(serviceInfo.l());
                }
                break;
            default:
                container = this.container;
                serviceInfo = this.serviceInfo;
                flag = VkOAuthContainerView.f;
                Intrinsics.g(container, "this$0");
                Intrinsics.g(serviceInfo, "$serviceInfo");
                // Same lookup as in the first branch: if no listener is set, the click has no
                // effect.
                final Function1 listener1 = container.e;
                if (listener1 != null) {
                    listener1.b(serviceInfo.l());
                }
                break;
        }
    }
}
