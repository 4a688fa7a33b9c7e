/*
 * Edits nine banner-placement switches through one DisplaySettings.BannerSettings object. onCreate
 * rebuilds that object from saved state when present and finds the nine items. onResume falls back
 * to the stored settings if nothing was restored, then copies the object into the switches.
 * onPause and onSaveInstanceState copy the switches back, and onPause also stores the object in
 * DisplaySettings. The object is the single working copy between the views, the bundle and
 * storage.
 */
package ru.pelraro.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;

public class SettingsAlphaBanners
    extends BaseFragmentActivity {

    /**
     * Null until onCreate restores it from a bundle or onResume loads it. Both copy methods need
     * it non-null.
     */
    private DisplaySettings.BannerSettings bannerSettings;

    private SettingsItem articleAfterHeaderItem;
    private SettingsItem articleAfterTextPreviewItem;
    private SettingsItem articleAfterTextItem;
    private SettingsItem mainAndRubricsAfterHeaderItem;
    private SettingsItem mainAndRubricsInMainNewsItem;
    private SettingsItem galleryInfoPlotItem;
    private SettingsItem sidebarAppsItem;
    private SettingsItem sidebarTopItem;
    private SettingsItem sidebarAppsSearchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time with the Firebase startup trace before the base class runs.
        // onStart and onResume do the same.
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.SettingsAlphaBanners");
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.settings_banners);
        setSupportActionBar((Toolbar) findViewById(AppResources.Keys.settings_toolbar));

        // Only articleAfterHeader is checked, as a sign that all nine were saved.
        // onSaveInstanceState always writes the nine together, and any key that is still missing
        // reads as false.
        if(savedInstanceState != null && savedInstanceState.containsKey("articleAfterHeader")) {
            bannerSettings = new DisplaySettings.BannerSettings();
            bannerSettings.setArticleAfterHeader(savedInstanceState.getBoolean("articleAfterHeader"));
            bannerSettings.setArticleAfterText(savedInstanceState.getBoolean("articleAfterText"));
            bannerSettings.setArticleAfterTextPreview(savedInstanceState.getBoolean("articleAfterTextPreview"));
            bannerSettings.setGalleryInfoPlotAfterFirstElement(savedInstanceState.getBoolean("galleryInfoPlotAfterFirstElement"));
            bannerSettings.setMainAndRubricsAfterHeader(savedInstanceState.getBoolean("mainAndRubricsAfterHeader"));
            bannerSettings.setMainAndRubricsInMainNews(savedInstanceState.getBoolean("mainAndRubricsInMainNews"));
            bannerSettings.setSideBarApps(savedInstanceState.getBoolean("sideBarApps"));
            bannerSettings.setSideBarTop(savedInstanceState.getBoolean("sideBarTop"));
            bannerSettings.setSideBarAppsSearch(savedInstanceState.getBoolean("sideBarAppsSearch"));
        }

        // Only looked up here. Their checked state is applied in onResume, once bannerSettings is
        // known.
        articleAfterHeaderItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_articleAfterHeader);
        articleAfterTextPreviewItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_articleAfterTextPreview);
        articleAfterTextItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_articleAfterText);
        mainAndRubricsAfterHeaderItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_mainAndRubricsAfterHeader);
        mainAndRubricsInMainNewsItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_mainAndRubricsInMainNews);
        galleryInfoPlotItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_galleryInfoPlotAfterFirstElement);
        sidebarAppsItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_sidebarApps);
        sidebarTopItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_sidebarTop);
        sidebarAppsSearchItem = (SettingsItem) findViewById(AppResources.Keys.settings_banners_sidebarAppsAppsSearch);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.SettingsAlphaBanners");
        super.onResume();

        // A bundle restored in onCreate takes precedence, so edits made before recreation survive
        // instead of being replaced by stored values. Later resumes reuse the existing object.
        if(bannerSettings == null) {
            bannerSettings = DisplaySettings.getInstance().getBannerSettings();
        }

        loadSettingsToViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Switches are copied into the object before it is stored, so storage matches the screen
        // when the activity leaves the foreground.
        saveViewsToSettings();

        DisplaySettings.getInstance().setBannerSettings(bannerSettings);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        // Refreshed from the switches first, so the bundle holds the current checks whatever order
        // the callbacks arrive in.
        saveViewsToSettings();

        // Keys must match the names read back in onCreate, where articleAfterHeader also acts as
        // the marker.
        outState.putBoolean("articleAfterHeader", bannerSettings.isArticleAfterHeader());
        outState.putBoolean("articleAfterText", bannerSettings.isArticleAfterText());
        outState.putBoolean("articleAfterTextPreview", bannerSettings.isArticleAfterTextPreview());
        outState.putBoolean("galleryInfoPlotAfterFirstElement", bannerSettings.isGalleryInfoPlotAfterFirstElement());
        outState.putBoolean("mainAndRubricsAfterHeader", bannerSettings.isMainAndRubricsAfterHeader());
        outState.putBoolean("mainAndRubricsInMainNews", bannerSettings.isMainAndRubricsInMainNews());
        outState.putBoolean("sideBarApps", bannerSettings.isSideBarApps());
        outState.putBoolean("sideBarTop", bannerSettings.isSideBarTop());
        outState.putBoolean("sideBarAppsSearch", bannerSettings.isSideBarAppsSearch());
    }

    /**
     * Each of the nine getters maps to one item, and saveViewsToSettings mirrors this. A new
     * placement needs a line here, there, in onCreate and in onSaveInstanceState.
     */
    private void loadSettingsToViews() {
        articleAfterHeaderItem.setChecked(bannerSettings.isArticleAfterHeader());
        articleAfterTextPreviewItem.setChecked(bannerSettings.isArticleAfterTextPreview());
        articleAfterTextItem.setChecked(bannerSettings.isArticleAfterText());
        mainAndRubricsAfterHeaderItem.setChecked(bannerSettings.isMainAndRubricsAfterHeader());
        mainAndRubricsInMainNewsItem.setChecked(bannerSettings.isMainAndRubricsInMainNews());
        galleryInfoPlotItem.setChecked(bannerSettings.isGalleryInfoPlotAfterFirstElement());
        sidebarAppsItem.setChecked(bannerSettings.isSideBarApps());
        sidebarTopItem.setChecked(bannerSettings.isSideBarTop());
        sidebarAppsSearchItem.setChecked(bannerSettings.isSideBarAppsSearch());
    }

    private void saveViewsToSettings() {
        bannerSettings.setArticleAfterHeader(articleAfterHeaderItem.isChecked());
        bannerSettings.setArticleAfterTextPreview(articleAfterTextPreviewItem.isChecked());
        bannerSettings.setArticleAfterText(articleAfterTextItem.isChecked());
        bannerSettings.setMainAndRubricsAfterHeader(mainAndRubricsAfterHeaderItem.isChecked());
        bannerSettings.setMainAndRubricsInMainNews(mainAndRubricsInMainNewsItem.isChecked());
        bannerSettings.setGalleryInfoPlotAfterFirstElement(galleryInfoPlotItem.isChecked());
        bannerSettings.setSideBarApps(sidebarAppsItem.isChecked());
        bannerSettings.setSideBarTop(sidebarTopItem.isChecked());
        bannerSettings.setSideBarAppsSearch(sidebarAppsSearchItem.isChecked());
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.SettingsAlphaBanners");
        super.onStart();
    }
}
