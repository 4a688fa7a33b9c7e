package ru.pelraro.mailnews.arch;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;

/**
 * Intents that open an article from the app's home-screen widgets; the Application names the
 * widget classes it ships.
 */
public final class ArticleIntents {

    private static volatile List<Class<?>> widgetClasses = Collections.emptyList();

    private ArticleIntents() {
    }

    public static void setWidgetClasses(Class<?>... classes) {
        widgetClasses = Collections.unmodifiableList(Arrays.asList(classes));
    }

    /**
     * The article screen's intent for a tap on a widget row: opened through the widget, in its own
     * task, with the widget's type ("4_2") for the article screen's analytics.
     */
    public static Intent createArticleIntent(Context context, ArticleFace article, String widgetType) {
        return new SupportActivityDelegate.Builder(context, article)
                .setFrom(SupportActivityDelegate.Through.WIDGET)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .buildIntent()
                .putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", widgetType);
    }
}
