/*
 * Wraps a MultiAccountSwitcherView as a MultiAccountCallback and keeps the view it was given.
 */
package ui.multiaccount;

import com.vk.auth.multiaccount.MultiAccountSwitcherView;

public final class SwitcherViewWrapper implements MultiAccountCallback {
    public final MultiAccountSwitcherView view;

    public SwitcherViewWrapper(MultiAccountSwitcherView multiAccountSwitcherView) {
        this.view = multiAccountSwitcherView;
    }
}
