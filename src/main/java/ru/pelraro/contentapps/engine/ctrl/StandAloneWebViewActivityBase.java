package ru.pelraro.contentapps.engine.ctrl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.pelraro.contentapps.engine.activity.SideBarActivity;

/**
 * Description: класс, для запуска стороней activity с webview и html по урлу
 */
public abstract class StandAloneWebViewActivityBase extends SideBarActivity {

    /**
     * Target of openUrl. It must be set before openUrl is called, or the Intent cannot be built.
     */
    protected static Class<?> activityClass;

    /**
     * запустить стороню activity с переданным url
     * 
     * @param context
     * @param url
     * @param finishCallerActivity - если true, то будет закрыта переданная activity
     */
    public static final void openUrl(Context context, String url, boolean finishCallerActivity) {
        Intent i = new Intent(context, activityClass);
        // The URL travels under the "extra_url" key.
        i.putExtra("extra_url", url);
        context.startActivity(i);

        // The caller is finished only after the new activity is started, and only if it is an
        // Activity. Other contexts ignore the flag.
        if (finishCallerActivity && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static final void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

}
