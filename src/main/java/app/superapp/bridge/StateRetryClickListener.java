/*
 * Retries a load when clicked. It hides the current state views, shows the owner's empty view and
 * asks the screen controller to load again. The constructor's argument order picks the mode, and
 * so which views get hidden.
 */
package app.superapp.bridge;

import android.view.View;
import android.view.ViewGroup;
import app.ui4.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewGroup container;
    public final BridgeController owner;

    /**
     * Container first selects mode 1: the container is treated as a loading view, and the owner's
     * console view is hidden along with it.
     */
    public StateRetryClickListener(ViewGroup viewGroup, BridgeController owner_) {
        this.mode = 1;
        this.container = viewGroup;
        this.owner = owner_;
    }

    /**
     * Controller first selects mode 0: the container is treated as an error view, and the owner's
     * content view is hidden along with it.
     */
    public StateRetryClickListener(BridgeController owner_, ViewGroup viewGroup) {
        this.mode = 0;
        this.owner = owner_;
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BridgeController owner = this.owner;
                ViewGroup viewGroup = this.container;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(viewGroup, "$errorView");

                // Owner views can be null and are then skipped, while the container itself is
                // always hidden in this branch.
                ViewGroup contentView = owner.contentView;
                if (contentView != null) {
                    ViewUtilsKt.setInvisible(contentView);
                }
                ViewUtilsKt.setInvisible(viewGroup);
                ViewGroup emptyView = owner.emptyView;
                if (emptyView != null) {
                    ViewUtilsKt.setVisible(emptyView);
                }
                owner.screenController.requestLoad(true);
                return;
            }
            default: {
                ViewGroup viewGroup = this.container;
                BridgeController owner = this.owner;
                Intrinsics.checkNotNullParameter(viewGroup, "$loadingView");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                ViewUtilsKt.setInvisible(viewGroup);
                ViewGroup consoleView = owner.consoleView;
                if (consoleView != null) {
                    ViewUtilsKt.setInvisible(consoleView);
                }
                ViewGroup emptyView = owner.emptyView;
                if (emptyView != null) {
                    ViewUtilsKt.setVisible(emptyView);
                }
                owner.screenController.requestLoad(true);
                return;
            }
        }
    }
}
