/*
 * Builds an in-app copy of the notification search widget: the constructor inflates
 * searchwidget_widget_notification into this frame, wraps its children in an ItemBinding, gives
 * the badge container a rounded colored background, fills weather and currency previews from the
 * shared WidgetComponent, and appends the view from its settings provider when there is one. Each
 * section setter shows or hides one section and then calls updateSearchVisibility, which reads
 * WidgetPrefs again to choose between footerLayout and contentLayout. WidgetHolder.component must
 * be set before construction, because getAppModule throws otherwise and appModule is cached from
 * it.
 */
package ru.pelraro.search.searchwidget.ui.widget;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget5.ExternalViewProvider;
import app.widget5.WidgetHolder;

import app.ui.bindings.ItemBinding;

import app.ui.support.ContextUtilsKt;

import app.widget.di.WidgetComponent;

import kotlin.jvm.internal.Intrinsics;

import k9.z0_2;

import widget4.PreviewWidgetData;

import app.widget7.WidgetPrefs;

import ru.pelraro.mailnews.R;

public final class ConfigurableNotificationView extends FrameLayout {

    public final ItemBinding binding;
    public final WidgetComponent appModule;

    /**
     * Only this two-argument constructor exists, so the default style attribute is always 0.
     */
    public ConfigurableNotificationView(
        Context context,
        AttributeSet attrs
    ) {

        super(context, attrs, 0);

        // Assigned first because getWidgetConfigRepository reads this field.
        appModule = getAppModule();

        // The inflated root is cast to FrameLayout below, so the layout's top element must be a
        // FrameLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.searchwidget_widget_notification, this, false);
        addView(root);
        LinearLayout widgetBigSearchContainer = requireChildView(root, R.id.widget_big_search_container);
        ImageView widgetBigSearchSettings = requireChildView(root, R.id.widget_big_search_settings);
        // rootLayout is passed twice to ItemBinding, filling its root slot and a second slot with
        // the same view.
        FrameLayout rootLayout = (FrameLayout) root;
        LinearLayout widgetCurrenciesContainer = requireChildView(root, R.id.widget_currencies_container);
        LinearLayout widgetEurContainer = requireChildView(root, R.id.widget_eur_container);
        ImageView widgetEurIcon = requireChildView(root, R.id.widget_eur_icon);
        TextView widgetEurTitle = requireChildView(root, R.id.widget_eur_title);
        TextView widgetEurValue = requireChildView(root, R.id.widget_eur_value);
        LinearLayout widgetExternalViewContainer = requireChildView(root, R.id.widget_external_view_container);
        ImageView widgetSettings = requireChildView(root, R.id.widget_settings);
        LinearLayout widgetSmallSearchContainer = requireChildView(root, R.id.widget_small_search_container);
        LinearLayout widgetUsdContainer = requireChildView(root, R.id.widget_usd_container);
        ImageView widgetUsdIcon = requireChildView(root, R.id.widget_usd_icon);
        TextView widgetUsdTitle = requireChildView(root, R.id.widget_usd_title);
        TextView widgetUsdValue = requireChildView(root, R.id.widget_usd_value);
        LinearLayout widgetWeatherContainer = requireChildView(root, R.id.widget_weather_container);
        TextView widgetWeatherDegrees = requireChildView(root, R.id.widget_weather_degrees);
        ImageView widgetWeatherIcon = requireChildView(root, R.id.widget_weather_icon);
        // Argument order must match the ItemBinding constructor; two same-typed views swapped here
        // still compile but receive each other's data.
        binding = new ItemBinding(rootLayout, widgetBigSearchContainer, widgetBigSearchSettings, rootLayout,
                widgetCurrenciesContainer, widgetEurContainer, widgetEurIcon, widgetEurTitle, widgetEurValue,
                widgetExternalViewContainer, widgetSettings, widgetSmallSearchContainer, widgetUsdContainer,
                widgetUsdIcon, widgetUsdTitle, widgetUsdValue, widgetWeatherContainer, widgetWeatherDegrees,
                widgetWeatherIcon);

        // Runs after the binding exists, because setRoundedBackgroundColor reads
        // binding.badgeContainer.
        setRoundedBackgroundColor(R.color.searchwidget_widget_background);

        // Preview values are set once; weather shows only icon and temperature here, while each
        // currency row also gets its arrow image.
        PreviewWidgetData data = getAppModule()
            .mapperLazy
            .getValue()
            .getPreviewData();
        binding.endIcon.setImageResource(data.weatherIcon);
        binding.valueText.setText(data.weatherTemperature);

        binding.captionText.setText(data.usdTitle);
        binding.hintText.setText(data.usdValue);
        binding.trailingIcon.setImageResource(data.usdArrow);

        binding.titleText.setText(data.eurTitle);
        binding.subtitleText.setText(data.eurValue);
        binding.leadingIcon.setImageResource(data.eurArrow);

        // The provider and its view are both optional; if either is null, trailingLayout gets no
        // extra child.
        ExternalViewProvider settings = getAppModule().settings;
        if (settings != null) {
            ViewGroup container = binding.trailingLayout;
            View view = settings.getView();
            if (view != null) {
                container.addView(view);
            }
        }
    }

    /** Looks up a child of the inflated layout and fails if the layout does not contain it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChildView(View root, int id) {
        // On null, getResourceName converts the int id into its full resource name for the
        // message. The cast is unchecked, so a wrong target type surfaces as ClassCastException at
        // the caller's assignment.
        T view = (T) z0_2.h(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    private WidgetComponent getAppModule() {
        WidgetComponent component = WidgetHolder.component;

        Intrinsics.checkNotNull(component);
        return component;
    }

    private WidgetPrefs getWidgetConfigRepository() {
        // Reads the cached appModule, so this is valid only after the constructor has assigned it.
        return appModule.getSession();
    }

    /**
     * Decides from the stored prefs, not from any setter's argument: footerLayout is shown when at
     * least one of currencies, weather or external is enabled, and contentLayout only when all
     * three are off. Example: currencies on and the others off gives footer VISIBLE and content
     * GONE, while all three off gives footer GONE and content VISIBLE, so exactly one of the two
     * is visible after each call.
     */
    public void updateSearchVisibility() {
        boolean currenciesShown = getWidgetConfigRepository().isNotifCurrenciesShown();
        boolean weatherShown = getWidgetConfigRepository().isNotifWeatherShown();
        boolean externalAvailable = getWidgetConfigRepository().isExternalAvailable();
        boolean hideSearch = !currenciesShown && !weatherShown && !externalAvailable;

        binding.footerLayout.setVisibility(hideSearch ? GONE : VISIBLE);
        binding.contentLayout.setVisibility(hideSearch ? VISIBLE : GONE);
    }

    /**
     * Each setter ends with updateSearchVisibility, so this runs it three times; the last run sees
     * every section in its final state.
     */
    public void updateVisibility() {
        setCurrenciesVisibility(getWidgetConfigRepository().isNotifCurrenciesShown());
        setWeatherVisibility(getWidgetConfigRepository().isNotifWeatherShown());
        setExternalVisibility(getWidgetConfigRepository().isExternalAvailable());
    }

    public void setCurrenciesVisibility(boolean visible) {
        // The argument drives only this section; updateSearchVisibility reads the prefs again, so
        // a value that differs from the stored pref changes this section but not the footer and
        // content choice.
        binding.actionLayout.setVisibility(visible ? VISIBLE : GONE);
        updateSearchVisibility();
    }

    public void setExternalVisibility(boolean visible) {
        binding.trailingLayout.setVisibility(visible ? VISIBLE : GONE);
        updateSearchVisibility();
    }

    /**
     * Needs binding to exist. The resource id goes through ContextUtilsKt.resolveDimen, and the
     * resulting int becomes the PaintDrawable color; the corner radius is a pixel size from
     * searchwidget_widget_preview_corner_radius, which getDimensionPixelSize rounds to whole
     * pixels.
     */
    public void setRoundedBackgroundColor(int colorResId) {
        ViewGroup container = binding.badgeContainer;
        Context context = getContext();
        int color = ContextUtilsKt.resolveDimen(context, colorResId);

        PaintDrawable drawable = new PaintDrawable(color);
        drawable.setCornerRadius(getContext().getResources().getDimensionPixelSize(
                R.dimen.searchwidget_widget_preview_corner_radius));

        // Replaces any earlier background of the badge container, so a repeat call swaps the color
        // and does not layer a second drawable.
        container.setBackground(drawable);
    }

    public void setWeatherVisibility(boolean visible) {
        binding.extraLayout.setVisibility(visible ? VISIBLE : GONE);
        updateSearchVisibility();
    }
}
