/*
 * Click listener shared across several views. On each click, kind picks one branch, and every
 * branch ends by running the stored callback. In kinds 0, 2, 3 and the default, the callback goes
 * through a not-null check under a parameter name before it is invoked. Kind 1 instead skips a
 * null callback silently.
 */
package app.migration;

import android.view.View;

import app.font.Intrinsics;
import app.superapp.bridge.SuperAppBridge;

import com.vk.auth.ui.subapp.VkSubAppMigrationView;
import com.vk.internal.core.ui.search.BaseVkSearchView;

import feed.PagingErrorViewHolder;

import functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 callback;
    /**
     * Values 0 to 3 each have their own case; any other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;

    public CallbackClickListener(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function0 function0 = this.callback;
                int i = VkSubAppMigrationView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(function0, "$callback");
                function0.invoke();
                return;
            case 1:
                Function0 function02 = this.callback;
                int i2 = BaseVkSearchView.ID;
                // Only this kind accepts a null callback; a click then does nothing.
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 2:
                Function0 function03 = this.callback;
                Intrinsics.checkNotNullParameter(function03, "$onCloseBannerCallback");
                function03.invoke();
                return;
            case 3:
                Function0 function04 = this.callback;
                SuperAppBridge.Companion companion = SuperAppBridge.companion;
                Intrinsics.checkNotNullParameter(function04, "$onRetryClickListener");
                function04.invoke();
                return;
            default:
                Function0 function05 = this.callback;
                int i3 = PagingErrorViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(function05, "$onRetry");
                function05.invoke();
                return;
        }
    }
}
