/*
 * Builds the preview shown on the settings screen. The constructor either wraps a
 * ConfigurableHomescreenWidget in a sized, padded layout or inflates the notification layout and
 * binds its notification view. The result is stored in content, which SettingsCheckedListener
 * casts back to toggle parts of the preview, so callers must know which variant they built. Both
 * variants fill their parent and refresh their visibility once at construction.
 */
package app.searchwidget.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.MultiLayoutBinding;
import app.ui.support.ContextUtilsKt;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.widget.ConfigurableHomescreenWidget;
import ru.pelraro.search.searchwidget.ui.widget.ConfigurableNotificationView;

/**
 * Preview of a widget on the settings page: variant 1 shows the notification, any other the homescreen widget.
 */
public final class SettingsWidgetView extends FrameLayout {
    /**
     * Either a ConfigurableHomescreenWidget or a MultiLayoutBinding holding the inflated root and
     * the notification view.
     */
    public final Object content;

    public SettingsWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, int variant) {
        // Always drops attributeSet. Bit 4 of mask resets defStyleAttr to 0, and any variant other
        // than 1 becomes 0; e.g. mask 4, defStyleAttr 7, variant 3 passes (context, null, 0, 0).
        this(context, null, (mask & 4) != 0 ? 0 : defStyleAttr, variant != 1 ? 0 : 1);
    }

    public SettingsWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int variant) {
        super(context, attributeSet, defStyleAttr);
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            new LinkedHashMap<>();
            ConfigurableHomescreenWidget configurableHomescreenWidget = new ConfigurableHomescreenWidget(context, attributeSet, defStyleAttr);
            this.content = configurableHomescreenWidget;
            // -1 is MATCH_PARENT, used on compact width; otherwise the widget is 340 dp wide.
            int width = ContextUtilsKt.isCompactWidth(context) ? -1 : ContextUtilsKt.viewDpToPx(this, 340);
            // Height is 280 dp whatever the width, and gravity 1 centers the widget horizontally.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ContextUtilsKt.viewDpToPx(this, 280));
            params.gravity = 1;
            addView(configurableHomescreenWidget, params);
            // 40 dp on left and right, the vertical margin dimension on top and bottom.
            int horizontalPadding = ContextUtilsKt.viewDpToPx(this, 40);
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.searchwidget_settings_homescreen_vertical_margin);
            setPadding(horizontalPadding, dimensionPixelSize, horizontalPadding, dimensionPixelSize);
            setBackgroundResource(R.drawable.searchwidget_background_settings_page);
            setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Called once the preview is added and padded.
            configurableHomescreenWidget.updateVisibility();
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap<>();
        // Inflated without attaching, then added explicitly as this view's only child.
        View inflated = LayoutInflater.from(context).inflate(R.layout.searchwidget_view_settings_notification, this, false);
        addView(inflated);
        int viewId = R.id.notification_view;
        // Searches only under the inflated root; null means the layout lacks the notification
        // view.
        ConfigurableNotificationView configurableNotificationView = (ConfigurableNotificationView) ViewBindings.findChildViewById(inflated, viewId);
        if (configurableNotificationView != null) {
            this.content = new MultiLayoutBinding((LinearLayout) inflated, configurableNotificationView);
            setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            configurableNotificationView.updateVisibility();
            // Passes the color resource id, not a resolved color.
            configurableNotificationView.setRoundedBackgroundColor(R.color.searchwidget_white_alpha_20);
            return;
        }
        // Thrown with the resource name of the missing id, so construction fails before content is
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(viewId)));
    }
}
