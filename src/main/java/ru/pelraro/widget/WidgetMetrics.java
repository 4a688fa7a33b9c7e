/*
 * Holds display values for widget layout, computed when init runs. Each init replaces the shared
 * instance and first makes sure WidgetSettings is initialized.
 */
package ru.pelraro.widget;

import android.content.Context;

public class WidgetMetrics {
    public static WidgetMetrics instance;
    Context context;
    float density;
    int itemHeightPx;

    long lastUpdateTime = 0;
    
    public static void init(Context context) {
        instance = new WidgetMetrics();
        instance.initialize(context);
    }

    void initialize(Context context) {
        this.context = context;

        if(WidgetSettings.instance==null) {
            WidgetSettings.init(context);
        }
        density = context.getResources().getDisplayMetrics().density;
        // Row height of 60 dp converted to pixels and truncated; a density of 2.625 gives 157.
        itemHeightPx = (int)(density*60);
    }
}
