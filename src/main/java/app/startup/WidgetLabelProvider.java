/*
 * Returns the widget_gp_label string resource resolved through the stored NewsApp. Each invoke
 * reads the resource again rather than caching it.
 */
package app.startup;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.NewsApp;
import ru.pelraro.mailnews.R;

import ss.m_2;

public final class WidgetLabelProvider extends m_2 implements rs.a_2<String> {

    public final NewsApp app;

    @Override
    public String invoke() {
        String string = this.app.getString(R.string.widget_gp_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.widget_gp_label)");
        return string;
    }

    public WidgetLabelProvider(NewsApp newsApp) {
        super(0);
        this.app = newsApp;
    }
}
