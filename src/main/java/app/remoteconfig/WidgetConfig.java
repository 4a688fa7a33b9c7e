/*
 * Remote config contract for the widget: how many page dots to draw and the update period in
 * minutes.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;

public interface WidgetConfig extends RemoteConfigItem {
    public int getDotsPerPageCount();

    public int getUpdatePeriodMin();

    public static final class WidgetConfigCompanion {
        public static final WidgetConfigCompanion instance = new WidgetConfigCompanion();
    }

    public static final WidgetConfigCompanion Companion = WidgetConfigCompanion.instance;
}
