package suggest;

import app.suggest.data.SuggestCaches;
import app.widget2.WidgetValueFormatter;

/**
 * The search suggestions' presenter with its caches and the widget's value formatter.
 */
public final class SuggestPresenter {
    public final SuggestCaches caches;
    public final WidgetValueFormatter formatter;

    public SuggestPresenter(SuggestCaches caches, WidgetValueFormatter formatter) {
        this.caches = caches;
        this.formatter = formatter;
    }
}
