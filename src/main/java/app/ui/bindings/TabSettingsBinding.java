/*
 * Exposes the views of a settings layout as public final fields. These are a root LinearLayout, an
 * inner sheet, an icon, a TabLayout, and two LinearLayout groups, each followed by three Switch
 * fields. ViewPagerBinding holds an instance of this class as its header.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;

public final class TabSettingsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final LinearLayout sheet;
    public final AppCompatImageView icon;
    public final LinearLayout homescreenGroup;
    public final LinearLayout notificationGroup;
    public final TabLayout tabs;
    /**
     * These three Switches carry homescreen names; the three below carry notification names.
     */
    public final Switch homescreenCurrencies;
    public final Switch homescreenExternal;
    public final Switch homescreenSearchField;
    public final Switch notifCurrencies;
    public final Switch notifExternal;
    public final Switch notifWeather;

    /**
     * Every argument goes to the field of the same name, and none is checked for null.
     */
    public TabSettingsBinding(LinearLayout root, LinearLayout sheet, AppCompatImageView icon, LinearLayout homescreenGroup, LinearLayout notificationGroup, TabLayout tabs, Switch homescreenCurrencies, Switch homescreenExternal, Switch homescreenSearchField, Switch notifCurrencies, Switch notifExternal, Switch notifWeather) {
        this.root = root;
        this.sheet = sheet;
        this.icon = icon;
        this.homescreenGroup = homescreenGroup;
        this.notificationGroup = notificationGroup;
        this.tabs = tabs;
        this.homescreenCurrencies = homescreenCurrencies;
        this.homescreenExternal = homescreenExternal;
        this.homescreenSearchField = homescreenSearchField;
        this.notifCurrencies = notifCurrencies;
        this.notifExternal = notifExternal;
        this.notifWeather = notifWeather;
    }
    /**
     * Returns root, the outer LinearLayout, not the inner sheet.
     */
    @Override
    public View getRoot() {
        return root;
    }


}
