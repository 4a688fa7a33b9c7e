package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a layout with tabs and six switches; a() returns the root LinearLayout.
 */
public final class TabSettingsBinding implements w1.a_2 {
    public final LinearLayout root;
    public final LinearLayout firstLayout;
    public final AppCompatImageView icon;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TabLayout tabs;
    public final Switch firstSwitch;
    public final Switch secondSwitch;
    public final Switch thirdSwitch;
    public final Switch fourthSwitch;
    public final Switch fifthSwitch;
    public final Switch sixthSwitch;

    /**
     * Arguments are positional; the six Switch parameters share a type, so passing two in the
     * wrong order still compiles without error.
     */
    public TabSettingsBinding(LinearLayout root, LinearLayout firstLayout, AppCompatImageView icon, LinearLayout secondLayout, LinearLayout thirdLayout, TabLayout tabs, Switch firstSwitch, Switch secondSwitch, Switch thirdSwitch, Switch fourthSwitch, Switch fifthSwitch, Switch sixthSwitch) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.icon = icon;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.tabs = tabs;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
        this.sixthSwitch = sixthSwitch;
    }
    @Override
    public View a() {
        return root;
    }


}
