/*
 * Runs one of two screen updates for the owning controller, chosen by mode. Mode 0 refreshes the
 * status and navigation bar styling; any other mode tells the placeholder callback that it is
 * visible.
 */
package app.superapp.bridge;

import app.cache.AppCacheState;
import app.statusbar.StatusBarStyler;
import app.ui.StatusNavBarConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenRunnable implements Runnable {
    public final int mode;
    public final BridgeController owner;

    public ScreenRunnable(BridgeController owner_, int mode) {
        this.mode = mode;
        this.owner = owner_;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BridgeController owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                StatusBarStyler statusBarStyler = owner.screenController.getStatusBarStyler();
                // The cached bar config comes from the view state and may be null.
                StatusNavBarConfig statusNavBarConfig = ((AppCacheState) owner.viewContract.getState().value).statusNavBarConfig;
                if (statusBarStyler != null) {
                    // With no pending style and a cached config, that config is applied. Otherwise
                    // a status-bar-only screen gets navigation color 0 and any other screen has
                    // its current style reapplied. Without a styler, nothing happens.
                    if (!statusBarStyler.hasPendingStyle() && statusNavBarConfig != null || owner.screenController.isStatusBarOnly()) {
                        if (!statusBarStyler.hasPendingStyle() && statusNavBarConfig != null) {
                            statusBarStyler.applyStyle(statusNavBarConfig, true);
                        } else {
                            owner.applyNavigationColor(0);
                        }
                    } else {
                        statusBarStyler.reapply();
                    }
                }
                break;
            }
            default: {
                BridgeController owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((PlaceholderInfo.Callback) owner.placeholderCallback).onVisibilityChanged(true);
                break;
            }
        }
    }
}
