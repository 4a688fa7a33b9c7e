/*
 * Background service that handles a LOAD intent by fetching widget data for the visible top-level
 * rubrics and informer data, saving each non-empty result to its own file, and then broadcasting
 * LOADED if the deciding save succeeded. startUpdate sends that intent, and IntentService runs
 * onHandleIntent on its worker thread one intent at a time. Network and IO failures during
 * fetching are caught and turn into null, which the handler treats as nothing to save.
 */
package ru.pelraro.widget;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.Informer;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.D, logTag = "UpdateIntentService")
public class UpdateIntentService extends IntentService {

    private static final String simpleName = UpdateIntentService.class.getSimpleName();
    private static final Log log = Log.getLog(UpdateIntentService.class);

    /**
     * The class's simple name becomes the IntentService worker thread name.
     */
    public UpdateIntentService() {
        super(simpleName);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        log.d("UpdateIntentService_onHandelIntent intent" + intent);
        if (intent != null) {
            final String action = intent.getAction();
            // Intents with any other action are ignored.
            if ("ru.pelraro.widget4x2.action.LOAD".equals(action)) {
                final String widgetUrl = fetchWidgetUrl();
                final String informerUrl = fetchInformerUrl();

                // The widget file is written only for non-empty data, and it is written even if
                // the informer step later fails.
                boolean widetLoaded = !TextUtils.isEmpty(widgetUrl) && UtilsBase.saveToFile((Object) widgetUrl, UtilsBase.getWidgetFile(UpdateIntentService.this).getAbsolutePath());
                // when informer data is present, its result alone decides the broadcast
                boolean loaded = !TextUtils.isEmpty(informerUrl) ? UtilsBase.saveToFile((Object) informerUrl, UtilsBase.getInformerFile(this).getAbsolutePath()) : widetLoaded;
                // For example, widget saved but informer save failed gives no broadcast, while
                // empty informer data lets the widget result decide.
                if (loaded) {
                    sendBroadcast(new Intent("ru.pelraro.widget4x2.action.LOADED"));
                }
            }
        }
    }

    private String fetchInformerUrl() {
        String informerUrl = null;
        try {
            informerUrl = Informer.getInstance().fetchInformer();
        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (IOException e) {
            log.d("catch informer error ", e);
            e.printStackTrace();
        }
        return informerUrl;
    }

    private String fetchWidgetUrl() {
        String widgetUrl = null;

        try {
            List<RubricParcelable> rubrics = DatabaseManagerBase.getInstance().getVisibleParentRubrics();

            List<Long> visibleRubrics = new ArrayList<Long>();

            // Walks backwards so each removal does not shift elements that are still to be
            // checked.
            for (int i = rubrics.size() - 1; i >= 0; i--) {

                // The main page and personal feed entries are never sent to the widget request,
                // even when they are visible.
                if (RubricParcelable.MAIN_PAGE.getId().equals(rubrics.get(i).getId()) ||
                        RubricParcelable.MY_FEED.getId().equals(rubrics.get(i).getId())) {
                    rubrics.remove(i);
                }
            }
            for (int i = 0; i < rubrics.size(); i++) {
                // A null visibility counts as hidden, because only Boolean.TRUE matches.
                if (Boolean.TRUE.equals(rubrics.get(i).getVisibility())) {
                    visibleRubrics.add(rubrics.get(i).getId());
                }
            }

            // When no rubric is visible, an empty array is passed.
            widgetUrl = Informer.getInstance().fetchWidget(visibleRubrics.toArray(new Long[visibleRubrics.size()]));

        } catch (NetworkException e) {
            e.printStackTrace();
        } catch (IOException e) {
            log.d("catch widget error ", e);
            e.printStackTrace();
        }
        return widgetUrl;
    }

    public static void startUpdate(Context context) {
        Intent intent = new Intent(context, UpdateIntentService.class);
        intent.setAction("ru.pelraro.widget4x2.action.LOAD");
        context.startService(intent);

    }
}
