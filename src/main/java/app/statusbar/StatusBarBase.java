/*
 * Default StatusBarStyler whose style, navigation color, apply and reapply calls change nothing on
 * screen. It only keeps the listener and answers hasPendingStyle from pendingStyle, which
 * StatusBarFragment fills.
 */
package app.statusbar;

import app.font.Intrinsics;
import app.ui.StatusNavBarConfig;

public class StatusBarBase implements StatusBarStyler {
    public StatusBarListener listener;
    public StatusNavBarConfig pendingStyle;
    public StatusNavBarConfig style;

    @Override
    public void setStyle(String style) {
        // A null style is still rejected here, as in the subclass.
        Intrinsics.checkNotNullParameter(style, "style");
    }

    @Override
    public void setNavigationColor(int i) {
    }

    @Override
    public void setListener(StatusBarListener statusBarListener) {
        this.listener = statusBarListener;
    }

    @Override
    public boolean hasPendingStyle() {
        return pendingStyle != null;
    }

    @Override
    public void applyStyle(StatusNavBarConfig statusNavBarConfig, boolean z) {
    }

    @Override
    public boolean isAppMode() {
        return false;
    }

    @Override
    public void reapply() {
    }
}
