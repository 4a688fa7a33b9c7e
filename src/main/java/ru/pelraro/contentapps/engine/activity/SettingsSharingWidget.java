/*
 * Shows two toggles for where the sharing widget appears. Each loads its state from a boolean
 * preference and gets its own change listener, and the action bar's back button closes the screen.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.ctrl.SettingsItem;

public class SettingsSharingWidget extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.settings_sharingwidget);
        
        ActionBar top = (ActionBar) findViewById(ViewIds.action_bar);
        top.setOnBackClickListener(new CloseClickListener(this));
        top.setTitleText("Настройки");
        
        SettingsItem widgetSetting = (SettingsItem) findViewById(ViewIds.settings_enabled_below_preview);
        // A missing key reads as false, so both toggles start off until they are set.
        widgetSetting.setChecked(SettingsManager.getPrefs().getBoolean("shw_below_preview", false));
        widgetSetting.setOnCheckedChangeListener(new ShowBelowPreviewListener(this));
        
        widgetSetting = (SettingsItem) findViewById(ViewIds.settings_enabled_below_article);
        widgetSetting.setChecked(SettingsManager.getPrefs().getBoolean("shw_below_article", false));
        widgetSetting.setOnCheckedChangeListener(new ShowBelowArticleListener(this));
    }
}
