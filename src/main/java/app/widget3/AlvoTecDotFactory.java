/*
 * Creates a new RemoteViews of the widget_news_dot layout on each invoke call, using the stored
 * context's package name.
 */
package app.widget3;

import android.content.Context;
import android.widget.RemoteViews;

public final class AlvoTecDotFactory extends ss.m_2 implements rs.a_2 {
    public final Context context;

    @Override
    public Object invoke() {
        return new RemoteViews(context.getPackageName(), ru.pelraro.mailnews.R.layout.widget_news_dot);
    }

    public AlvoTecDotFactory(Context context) {
        super(0);
        this.context = context;
    }
}
