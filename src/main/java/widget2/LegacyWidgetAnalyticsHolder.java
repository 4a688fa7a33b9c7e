/*
 * Static slot for the legacy widget analytics; widget callbacks throw while it is null.
 */
package widget2;

public final class LegacyWidgetAnalyticsHolder {
    public static LegacyWidgetAnalytics analyticsHandler;
}
