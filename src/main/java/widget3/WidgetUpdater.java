/*
 * Base for widget refreshers: it keeps a WidgetManager and leaves loading data, cancelling and
 * updating widgets by id to subclasses.
 */
package widget3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class WidgetUpdater {
    public final WidgetManager widgetHelper;

    public abstract Object loadWidgetData(Continuation<? super Unit> builderFinisher);

    public WidgetUpdater(WidgetManager widgetHelper) {
        this.widgetHelper = widgetHelper;
    }

    public abstract void cancelUpdates();

    public abstract void updateWidgets(int[] widgetIds);
}
