/*
 * Builds the widget's bottom news card as RemoteViews in its constructor. It wires previous, next
 * and card-tap actions through AlvoTecActionsReceiver pending intents, sets the title, and
 * rebuilds the page dots from dotsState. The rebuild clears and refills dotsState.views as a side
 * effect. It then shows either the bitmap or a relative-time subtitle.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.Iterator;
import java.util.List;

import logging.AppLogger;
import logging.LoggerRegistry;
import app.widget.paging.DotsState;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.widget.searchwidget.homescreen.actionhandler.AlvoTecActionsReceiver;
import news.util.RelativeTimeFormatter;

public final class AlvoTecView extends RemoteViews {

    public AlvoTecView(Context context, RelativeTimeFormatter viewUtil, DotsState dotsState, NewsData newsData, Bitmap bitmap) {
        super(context.getPackageName(), R.layout.widget_news_bottom);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewUtil, "viewUtil");
        Intrinsics.checkNotNullParameter(newsData, "newsData");
        AlvoTecActionsReceiver.Companion companion = AlvoTecActionsReceiver.Companion;
        setOnClickPendingIntent(R.id.prevButton, companion.createPendingIntent(context, "prev_news_action", null));
        setOnClickPendingIntent(R.id.nextButton, companion.createPendingIntent(context, "next_news_action", null));
        // Only the card-tap action carries newsData; prev and next pass null.
        setOnClickPendingIntent(R.id.newsDataContainer, companion.createPendingIntent(context, "on_news_clicked", newsData));
        setTextViewText(R.id.alvoTecTitle, newsData.title);
        AlvoTecDotFactory dotFactory = new AlvoTecDotFactory(context);
        // With no items the dot strip is INVISIBLE (4), keeping its space, and dotsState.views is
        // left untouched.
        if (dotsState.itemCount < 1) {
            setViewVisibility(R.id.dotsContainer, 4);
        } else {
            setViewVisibility(R.id.dotsContainer, 0);
            Intrinsics.checkNotNullExpressionValue(getPackage(), "rv.`package`");
            // Exactly bufferSize fresh dots replace any earlier ones, so the indices below run
            // from 0 to bufferSize - 1.
            dotsState.views.clear();
            int dotCount = dotsState.bufferSize;
            for (int i = 0; i < dotCount; i++) {
                ((List) dotsState.views).add(dotFactory.invoke());
            }
            Iterator<RemoteViews> iterator = dotsState.views.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    nk.m_2.t();
                    throw null;
                }
                RemoteViews button = (RemoteViews) next;
                int dotDrawable;
                // Edge dots always get the disabled drawable; among the rest, index padding %
                // pageSize + 1 is checked, e.g. padding 7 and pageSize 5 check dot 3. A zero
                // pageSize throws here for a middle dot, outside the try.
                if (index == 0 || index == dotsState.bufferSize - 1) {
                    dotDrawable = R.drawable.widget_news_dot_disabled;
                } else if (index == dotsState.padding % dotsState.pageSize + 1) {
                    dotDrawable = R.drawable.widget_news_dot_checked;
                } else {
                    dotDrawable = R.drawable.widget_news_dot_enabled;
                }
                button.setImageViewResource(R.id.dotView, dotDrawable);
                Object result;
                try {
                    int visibility;
                    // Edge dots are hidden while the current item lies in the first or last page range
                    resolve: {
                        // Hidden means GONE (8), and bounds are inclusive; an empty getChunks
                        // makes first throw, which the catch turns into a logged failure.
                        if (index == 0) {
                            kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) kotlin.collections.CollectionsKt.first(dotsState.getChunks());
                            int first = range.getFirst();
                            int last = range.getLast();
                            int current = dotsState.padding;
                            if (first <= current && current <= last) {
                                visibility = 8;
                                break resolve;
                            }
                        }
                        // A last dot that is not hidden here still falls through to the remainder
                        // test.
                        if (index == dotsState.bufferSize - 1) {
                            kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) kotlin.collections.CollectionsKt.last(dotsState.getChunks());
                            int first = range.getFirst();
                            int last = range.getLast();
                            int current = dotsState.padding;
                            if (first <= current && current <= last) {
                                visibility = 8;
                                break resolve;
                            }
                        }
                        int count = dotsState.itemCount;
                        int pageSize = dotsState.pageSize;
                        // With itemCount 12 and pageSize 5 the remainder is 2, so dots above index
                        // 2 are hidden while padding lies in the last chunk; an even split skips
                        // this test.
                        if (index > count % pageSize && count % pageSize != 0) {
                            kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) kotlin.collections.CollectionsKt.last(dotsState.getChunks());
                            int first = range.getFirst();
                            int last = range.getLast();
                            int current = dotsState.padding;
                            if (first <= current && current <= last) {
                                visibility = 8;
                            } else {
                                visibility = 0;
                            }
                        } else {
                            visibility = 0;
                        }
                    }
                    button.setViewVisibility(R.id.dotView, visibility);
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                Throwable exceptionOrNull = hs.m_2.a(result);
                // Errors are only logged, to every registered logger under the FlipperDotsManager
                // tag; a null message is replaced by one built from the index, and a null registry
                // logs nothing.
                if (exceptionOrNull != null) {
                    String message = exceptionOrNull.getMessage();
                    if (message == null) {
                        message = k0.f_2.a("failed to changeVisibility of ", index, " rv");
                    }
                    Intrinsics.checkNotNullParameter(message, "msg");
                    Iterable loggers = LoggerRegistry.loggers;
                    if (loggers != null) {
                        for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                            logger.error("FlipperDotsManager", message, null);
                        }
                    }
                }
                index = nextIndex;
            }
            // Clearing first drops any children the layout already had, then the dots are added in
            // index order.
            removeAllViews(R.id.dotsContainer);
            Iterator<RemoteViews> dots = dotsState.views.iterator();
            while (dots.hasNext()) {
                addView(R.id.dotsContainer, dots.next());
            }
        }
        // With a bitmap the title gets three lines and the subtitle is GONE; the return skips the
        // text-only setup below.
        if (bitmap != null) {
            setImageViewBitmap(R.id.alvoTecImage, bitmap);
            setInt(R.id.alvoTecTitle, "setMaxLines", 3);
            setViewVisibility(R.id.alvoTecImage, 0);
            setViewVisibility(R.id.alvoTecSubtitle, 8);
            return;
        }
        // Otherwise the title is held to two lines and the subtitle shows dateSeconds formatted by
        // viewUtil.
        setViewVisibility(R.id.alvoTecImage, 8);
        setViewVisibility(R.id.alvoTecSubtitle, 0);
        setInt(R.id.alvoTecTitle, "setMaxLines", 2);
        setTextViewText(R.id.alvoTecSubtitle, viewUtil.formatRelativeTime(newsData.dateSeconds));
    }
}
