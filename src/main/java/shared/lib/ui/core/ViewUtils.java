package shared.lib.ui.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.FontHelper;
import ru.pelraro.contentapps.engine.ThemeUtils;

/** Styling of the older screens' rows for the current theme. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Styles the views for the theme: with backgrounds, as FontHelper does for whole screens; without, only the text
     * colour of the text views (white at night, black by day).
     */
    public static void setupViews(Context context, boolean withBackgrounds, View... views) {
        if (views == null) {
            return;
        }
        if (withBackgrounds) {
            FontHelper.styleViews(views);
            return;
        }
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ThemeUtils.isNightMode() ? 0xFFFFFFFF : 0xFF000000);
            }
        }
    }
}
