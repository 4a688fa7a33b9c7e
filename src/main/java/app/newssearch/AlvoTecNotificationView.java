/*
 * Inflates a notification-widget layout that holds a news button, currency rows, a weather row and
 * a settings icon. It collects each child view into a MultiLayoutBinding and gives the root a
 * rounded, single-color background. The constructor either finds every required view or throws, so
 * the binding is complete for the whole life of the instance. Callers take the detached root from
 * getRoot to place it. They then show or hide the currency and weather groups through the two
 * setters, which read views held in the binding field.
 */
package app.newssearch;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import app.ui4.ContextUtilsKt;

public final class AlvoTecNotificationView {
    /**
     * Set once in the constructor. The inflated root goes into both of the first two constructor
     * arguments, followed by the child views in the order they were looked up.
     */
    public final MultiLayoutBinding binding;

    public AlvoTecNotificationView(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Because attachToRoot is false, parent only supplies layout parameters and the returned
        // view is not added to it, so the caller must attach getRoot itself.
        View root = LayoutInflater.from(context).inflate(R.layout.news_widget_notificaion, parent, false);
        // i always holds the id of the view about to be looked up, so the throw at the end names
        // exactly the view that failed; for example, if widgetEurIcon is absent, i is
        // R.id.widgetEurIcon when control falls through.
        int i = R.id.newsButton;
        // Each lookup sits inside the previous one's null check, so the first missing view ends
        // the chain and no later views are searched.
        LinearLayout newsButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.newsButton);
        if (newsButton != null) {
            i = R.id.alvoTecNotifIndicator;
            ImageView alvoTecNotifIndicator = (ImageView) ViewBindings.findChildViewById(root, R.id.alvoTecNotifIndicator);
            if (alvoTecNotifIndicator != null) {
                i = R.id.widgetCurrenciesContainer;
                LinearLayout widgetCurrenciesContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.widgetCurrenciesContainer);
                if (widgetCurrenciesContainer != null) {
                    i = R.id.widgetEurContainer;
                    LinearLayout widgetEurContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.widgetEurContainer);
                    if (widgetEurContainer != null) {
                        i = R.id.widgetEurIcon;
                        ImageView widgetEurIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.widgetEurIcon);
                        if (widgetEurIcon != null) {
                            i = R.id.widgetEurValue;
                            TextView widgetEurValue = (TextView) ViewBindings.findChildViewById(root, R.id.widgetEurValue);
                            if (widgetEurValue != null) {
                                i = R.id.widgetSettings;
                                ImageView widgetSettings = (ImageView) ViewBindings.findChildViewById(root, R.id.widgetSettings);
                                if (widgetSettings != null) {
                                    i = R.id.widgetUsdContainer;
                                    LinearLayout widgetUsdContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.widgetUsdContainer);
                                    if (widgetUsdContainer != null) {
                                        i = R.id.widgetUsdIcon;
                                        ImageView widgetUsdIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.widgetUsdIcon);
                                        if (widgetUsdIcon != null) {
                                            i = R.id.widgetUsdValue;
                                            TextView widgetUsdValue = (TextView) ViewBindings.findChildViewById(root, R.id.widgetUsdValue);
                                            if (widgetUsdValue != null) {
                                                i = R.id.widgetWeatherContainer;
                                                LinearLayout widgetWeatherContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.widgetWeatherContainer);
                                                if (widgetWeatherContainer != null) {
                                                    i = R.id.widgetWeatherDegrees;
                                                    TextView widgetWeatherDegrees = (TextView) ViewBindings.findChildViewById(root, R.id.widgetWeatherDegrees);
                                                    if (widgetWeatherDegrees != null) {
                                                        i = R.id.widgetWeatherIcon;
                                                        ImageView widgetWeatherIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.widgetWeatherIcon);
                                                        if (widgetWeatherIcon != null) {
                                                            // Casting root to FrameLayout requires the layout's
                                                            // top-level element to be a FrameLayout; any other
                                                            // type fails here with a ClassCastException instead
                                                            // of the missing-view error.
                                                            this.binding = new MultiLayoutBinding((FrameLayout) root, (FrameLayout) root, newsButton, alvoTecNotifIndicator, widgetCurrenciesContainer, widgetEurContainer, widgetEurIcon, widgetEurValue, widgetSettings, widgetUsdContainer, widgetUsdIcon, widgetUsdValue, widgetWeatherContainer, widgetWeatherDegrees, widgetWeatherIcon);
                                                            // The color comes from a resource, and the pixel
                                                            // size of the dimension resource rounds all four
                                                            // corners of this background.
                                                            PaintDrawable paintDrawable = new PaintDrawable(ContextUtilsKt.getColor(context, R.color.news_widget_notif_background));
                                                            paintDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.list_item_image_corner_radius));
                                                            root.setBackground(paintDrawable);
                                                            // This return is the only way out without throwing,
                                                            // and it is reached only when all thirteen lookups
                                                            // succeeded.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; it is
        // reached only after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Returns the same inflated root on every call; it has no parent until the caller adds it
     * somewhere.
     */
    public final View getRoot() {
        FrameLayout frameLayout = (FrameLayout) this.binding.frameView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    /**
     * Visibility 0 and 8 are View.VISIBLE and View.GONE, so hiding the binding's headerView
     * removes it from layout instead of leaving blank space.
     */
    public final void setCurrenciesVisible(boolean visible) {
        LinearLayout linearLayout = (LinearLayout) this.binding.headerView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.widgetCurrenciesContainer");
        linearLayout.setVisibility(visible ? 0 : 8);
    }

    /**
     * Same rule as setCurrenciesVisible, but applied to the binding's listView.
     */
    public final void setWeatherVisible(boolean visible) {
        LinearLayout linearLayout = (LinearLayout) this.binding.listView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.widgetWeatherContainer");
        linearLayout.setVisibility(visible ? 0 : 8);
    }
}
