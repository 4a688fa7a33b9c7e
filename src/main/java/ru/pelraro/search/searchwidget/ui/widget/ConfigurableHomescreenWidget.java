/*
 * Builds an in-app copy of the homescreen search widget as an ordinary view: the constructor
 * inflates searchwidget_widget_homescreen into this frame, gathers its children into a
 * ProgressBinding, fills them with preview data from the shared WidgetComponent, and attaches the
 * external view held by its widgetStateStore when there is one. After that, callers use
 * updateVisibility or the single setters to follow the WidgetPrefs toggles. The component is read
 * from the static WidgetHolder.component, so that must be set before construction, because the
 * cached appModule field and every getAppModule call depend on it.
 */
package ru.pelraro.search.searchwidget.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.widget5.ExternalWidgetState;
import app.widget5.WidgetHolder;

import app.ui.bindings.ProgressBinding;

import app.widget.di.WidgetComponent;

import kotlin.jvm.internal.Intrinsics;

import k9.z0_2;

import widget4.PreviewWidgetData;

import app.widget7.WidgetPrefs;

import ru.pelraro.mailnews.R;

public final class ConfigurableHomescreenWidget extends FrameLayout {

    public final ProgressBinding binding;
    public final WidgetComponent appModule;

    /**
     * Used for inflation from XML; delegates with a default style attribute of 0.
     */
    public ConfigurableHomescreenWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigurableHomescreenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Assigned first because getWidgetConfigRepository reads this field, so calling it earlier
        // in the constructor would find a null appModule; getAppModule itself throws if
        // WidgetHolder.component is still null.
        appModule = getAppModule();

        // Passing this as parent with attachToRoot false resolves the XML root's layout params
        // against a FrameLayout, and addView then attaches it explicitly. The root is later cast
        // to LinearLayout, so the layout's top element must be one or that cast fails.
        View root = LayoutInflater.from(context).inflate(R.layout.searchwidget_widget_homescreen, this, false);
        addView(root);
        // Each lookup throws at once if its id is absent, so a layout edit that drops or renames
        // any of these views fails here instead of later with a null.
        LinearLayout eurLayout = requireChildView(root, R.id.eur_layout);
        TextView eurRate = requireChildView(root, R.id.eur_rate);
        TextView eurTitle = requireChildView(root, R.id.eur_title);
        LinearLayout hsWidgetCurrenciesContainer = requireChildView(root, R.id.hs_widget_currencies_container);
        LinearLayout informersLayout = requireChildView(root, R.id.informers_layout);
        LinearLayout portalWidgetContainer = requireChildView(root, R.id.portal_widget_container);
        LinearLayout usdLayout = requireChildView(root, R.id.usd_layout);
        TextView usdRate = requireChildView(root, R.id.usd_rate);
        TextView usdTitle = requireChildView(root, R.id.usd_title);
        ImageView weatherIcon = requireChildView(root, R.id.weather_icon);
        LinearLayout widgetHomescreenButtonsPanel = requireChildView(root, R.id.widget_homescreen_buttons_panel);
        TextView widgetHomescreenRefresh = requireChildView(root, R.id.widget_homescreen_refresh);
        TextView widgetHomescreenSettings = requireChildView(root, R.id.widget_homescreen_settings);
        ProgressBar widgetProgressLayout = requireChildView(root, R.id.widget_progress_layout);
        LinearLayout widgetSearch = requireChildView(root, R.id.widget_search);
        FrameLayout widgetSearchExternalViewContainer =
                requireChildView(root, R.id.widget_search_external_view_container);
        TextView widgetWeatherCity = requireChildView(root, R.id.widget_weather_city);
        TextView widgetWeatherDescription = requireChildView(root, R.id.widget_weather_description);
        TextView widgetWeatherTemperature = requireChildView(root, R.id.widget_weather_temperature);
        // Argument order must match the ProgressBinding constructor exactly; swapping two
        // arguments of the same view type still compiles but binds data to the wrong view.
        binding = new ProgressBinding((LinearLayout) root, eurLayout, eurRate, eurTitle,
                hsWidgetCurrenciesContainer, informersLayout, portalWidgetContainer, usdLayout, usdRate,
                usdTitle, weatherIcon, widgetHomescreenButtonsPanel, widgetHomescreenRefresh,
                widgetHomescreenSettings, widgetProgressLayout, widgetSearch, widgetSearchExternalViewContainer,
                widgetWeatherCity, widgetWeatherDescription, widgetWeatherTemperature);

        // These preview values are set only here; nothing else in this class rewrites these texts
        // or the icon.
        PreviewWidgetData data = getAppModule().mapperLazy.getValue().getPreviewData();
        binding.iconView.setImageResource(data.weatherIcon);
        binding.tertiaryText.setText(data.weatherTemperature);
        binding.primaryText.setText(data.weatherCity);
        binding.secondaryText.setText(data.weatherDescription);
        binding.descriptionView.setText(data.usdTitle);
        binding.captionView.setText(data.usdValue);
        binding.subtitleView.setText(data.eurTitle);
        binding.titleView.setText(data.eurValue);

        // Runs before the external view is attached, and setBackground checks only that
        // widgetStateStore is non-null, so a store whose getView returns null still gets the
        // non-full-rounded background while the pref is on.
        setBackground(getWidgetConfigRepository().isHomescreenExternalAvailable());
        binding.secondLayout.setVisibility(VISIBLE);
        binding.progressBar.setVisibility(GONE);

        // The store and its view are both optional; if either is null the overlay stays empty.
        ExternalWidgetState externalView = getAppModule().widgetStateStore;
        if (externalView != null) {
            ViewGroup container = binding.overlay;
            View externalViewItem = externalView.getView();
            if (externalViewItem != null) {
                container.addView(externalViewItem);
            }
        }

        // No method in this class shows fourthLayout again.
        binding.fourthLayout.setVisibility(GONE);
    }

    /** Looks up a child of the inflated layout and fails if the layout does not contain it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChildView(View root, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here. On null, getResourceName turns the int id into its full
        // resource name for the message.
        T view = (T) z0_2.h(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * Reads all three homescreen toggles fresh on each call; setExternalVisibility also recomputes
     * the background, so the background only tracks the pref when that setter runs.
     */
    public void updateVisibility() {
        setCurrenciesVisibility(getWidgetConfigRepository().isHomescreenCurrenciesShown());
        setExternalVisibility(getWidgetConfigRepository().isHomescreenExternalAvailable());
        setSearchFieldVisibility(getWidgetConfigRepository().isHomescreenSearchFieldViewShown());
    }

    public void setCurrenciesVisibility(boolean visible) {
        binding.firstLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExternalVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout while hidden, unlike
        // the other setters.
        binding.overlay.setVisibility(visible ? VISIBLE : INVISIBLE);
        setBackground(visible);
    }

    /**
     * Example: visible true with a widgetStateStore present gives DEFAULT.background; visible true
     * with no store, or visible false, gives DEFAULT.backgroundFullRounded. Both values come from
     * PreviewWidgetData.DEFAULT, not from the mapper's preview data.
     */
    private void setBackground(boolean visible) {
        int backgroundRes;
        if (visible && getAppModule().widgetStateStore != null) {
            backgroundRes = PreviewWidgetData.DEFAULT.background;
        } else {
            backgroundRes = PreviewWidgetData.DEFAULT.backgroundFullRounded;
        }

        binding.thirdLayout.setBackgroundResource(backgroundRes);
    }

    public void setSearchFieldVisibility(boolean visible) {
        binding.fifthLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Reads WidgetHolder.component on every call instead of using the cached appModule field.
     */
    private WidgetComponent getAppModule() {
        // Intrinsics.checkNotNull throws a NullPointerException when the holder is unset, so every
        // caller here fails until the component is assigned.
        WidgetComponent component = WidgetHolder.component;

        Intrinsics.checkNotNull(component);
        return component;
    }

    private WidgetPrefs getWidgetConfigRepository() {
        // Uses the cached field, so this works only after the constructor has assigned appModule.
        return appModule.getSession();
    }
}
