// Stand-in for the sign-in SDK's account avatar control (com.vk.auth.ui.AuthExchangeUserControlView): a plain
// frame where the account row puts the user's avatar, with a small icon in its corner (getSelectedIcon) and a
// selection border drawn in the border colour while the selection is visible.
package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AuthExchangeUserControlView extends FrameLayout {

    private final ImageView selectedIcon;
    private int borderSelectionColor;
    private boolean selectionVisible;
    private boolean selectedIconBorderEnabled = true;

    public AuthExchangeUserControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIcon = new ImageView(context);
        addView(selectedIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** The account the control shows: its avatar URL and name. */
    public static final class UserData {
        public final String avatarUrl;
        public final String name;

        public UserData(String avatarUrl, String name) {
            this.avatarUrl = avatarUrl;
            this.name = name;
        }
    }

    /** Shows the account (the stand-in loads no avatar image; the name is its description). */
    public void a(UserData userData) {
        setContentDescription(userData.name);
    }

    public ImageView getSelectedIcon() {
        return selectedIcon;
    }

    public void setBorderSelectionColor(int color) {
        borderSelectionColor = color;
        updateBorder();
    }

    public void setSelectionVisible(boolean visible) {
        selectionVisible = visible;
        updateBorder();
    }

    public void setSelectedIconBorderEnabled(boolean enabled) {
        selectedIconBorderEnabled = enabled;
    }

    private void updateBorder() {
        if (selectionVisible) {
            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.OVAL);
            border.setStroke(4, borderSelectionColor);
            setForeground(border);
        } else {
            setForeground(null);
        }
    }
}
