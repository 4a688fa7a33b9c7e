package widget3;

import async.BuilderFinisher;
import hs.x_2;

public abstract class WidgetUpdater {
    public final WidgetManager widgetHelper;

    public abstract Object loadWidgetData(BuilderFinisher<? super x_2> builderFinisher);

    public WidgetUpdater(WidgetManager widgetHelper) {
        this.widgetHelper = widgetHelper;
    }

    public abstract void cancelUpdates();

    /**
     * startUpdates calls this with null ids, so implementations must accept null.
     */
    public abstract void updateWidgets(int[] widgetIds);
}
