/*
 * Turns two broadcast actions into activity starts. START_APPLICATION records an app-start
 * analytics event and launches the splash screen with the launcher action and category, in a new
 * task kept out of history and recents. ACTION_RUN_ARTICLE finds the article from a bundle extra
 * or from a numeric id extra. It then starts MainBlocksActivity with that same action and with the
 * serialised article intent as its data, which MainBlocksActivity.handleIntent copies into the
 * Article intent. Any throwable is printed and swallowed, so a bad broadcast does not crash the
 * receiver.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "ProxyReceiver")
public class ProxyReceiver extends BroadcastReceiver {

    private static final Log log = Log.getLog(ProxyReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {

        log.d("onReceive");

        Intent i = new Intent(context, ProxyActivity.class);

        try {

            String action = intent.getAction();

            log.d("onReceive, Action = " + action);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            i.setAction(action);

            if ("ru.pelraro.mailnews.actions.START_APPLICATION".equals(action)) {
                Analytics.trackApplicationStart(context);
                Intent splashIntent = new Intent(context, SplashActivity.class);
                splashIntent.setAction("android.intent.action.MAIN");
                splashIntent.addCategory("android.intent.category.LAUNCHER");
                // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
                // start an activity from it.
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(splashIntent);
            } else if ("ru.pelraro.widget.ACTION_RUN_ARTICLE".equals(action)) {
                Bundle bundle = intent.getBundleExtra("ru.pelraro.mailnews.article.ID");
                // With the article bundle the article is opened from it; otherwise the id extra is used.
                if (bundle != null) {
                    ArticleFace face = ArticleFace.valueOf(bundle);
                    log.d("from appwidget info =  " + face);
                    context.startActivity(buildArticleIntent(context, face));
                    // Returning here keeps the id path from running for the same broadcast.
                    return;
                }
                // The id is read as an int and widened; when the extra is missing it is -1, and
                // the broadcast is dropped.
                long id = intent.getIntExtra("extra_id", -1);
                if (id < 0L) {
                    return;
                }
                ArticleFace widgetFace = ArticleFace.valueOf(id);
                log.d("from portal widget info =  " + widgetFace);
                // Nothing is started when no article can be built from the id.
                if (widgetFace == null) {
                    return;
                }
                context.startActivity(buildArticleIntent(context, widgetFace));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private Intent buildArticleIntent(Context context, ArticleFace face) {
        SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(context, face);
        builder.setFinishActivity(false);
        builder.setFrom(SupportActivityDelegate.Through.WIDGET);
        builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setParentContext(true);
        Intent intent = builder.buildIntent();
        // The built intent is written as an intent: URI and set as its own data, so the whole
        // intent travels in the data field.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        Intent activityIntent = new Intent(context, MainBlocksActivity.class);
        activityIntent.setAction("ru.pelraro.widget.ACTION_RUN_ARTICLE");
        // FILL_IN_DATA copies only the data, and with it the serialised article intent; the
        // builder's flags are not carried over.
        activityIntent.fillIn(intent, Intent.FILL_IN_DATA);
        return activityIntent;
    }

}
