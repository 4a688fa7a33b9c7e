/*
 * Describes a widget event: which widget kind, whether it was added or removed, and the
 * day-summary payload for that kind. Unlike most models here, its fields are not final. Equality,
 * hashing and the printed form all use the three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class AppWidgetItem {
    @b_2("type")
    private AppWidgetItemType type;

    @b_2("event")
    private AppWidgetEvent event;

    @b_2("type_day_summary_app_widget_item")
    private DaySummaryAppWidgetItem typeDaySummaryAppWidgetItem;

    public static enum AppWidgetItemType {
        @b_2("type_day_summary_app_widget_item")
        TYPE_DAY_SUMMARY_APP_WIDGET_ITEM,
    }

    public static enum AppWidgetEvent {
        @b_2("added")
        ADDED,
        @b_2("removed")
        REMOVED,
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppWidgetItem)) return false;
        AppWidgetItem appWidgetItem = (AppWidgetItem) obj;
        // Both enum fields compare by identity; only the payload needs the null-safe equals below.
        if (this.type != appWidgetItem.type) return false;
        if (this.event != appWidgetItem.event) return false;
        if (!Intrinsics.areEqual(this.typeDaySummaryAppWidgetItem, appWidgetItem.typeDaySummaryAppWidgetItem))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with factor 31: type, then event, then payload.
        // Reordering these steps gives a different hash for the same data, while a null field
        // still contributes 0.
        int hashCode = (this.type == null ? 0 : this.type.hashCode()) * 31;
        AppWidgetEvent appWidgetEvent = this.event;
        int hashCode2 = (hashCode + (appWidgetEvent == null ? 0 : appWidgetEvent.hashCode())) * 31;
        DaySummaryAppWidgetItem daySummaryAppWidgetItem = this.typeDaySummaryAppWidgetItem;
        return hashCode2 + (daySummaryAppWidgetItem != null ? daySummaryAppWidgetItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeAppWidgetItem(type=" + this.type + ", event=" + this.event + ", typeDaySummaryAppWidgetItem=" + this.typeDaySummaryAppWidgetItem + ")";
    }
}
