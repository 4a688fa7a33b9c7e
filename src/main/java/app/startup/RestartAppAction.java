/*
 * Starts the launch activity of the app's own package through the stored NewsApp. If the package
 * manager returns no launch intent, nothing is started and Unit is still returned.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.mailnews.NewsApp;

import ss.m_2;

public final class RestartAppAction extends m_2 implements rs.a_2<kotlin.Unit> {

    public final NewsApp app;

    @Override
    public kotlin.Unit invoke() {
        NewsApp ctx = app;
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        Context ctx2 = ctx;
        Intrinsics.checkNotNullParameter(ctx2, "<this>");
        // The package name comes from the same context, so the intent is the launch entry of this
        // app itself.
        Intent resIntent = ctx2.getPackageManager().getLaunchIntentForPackage(ctx2.getPackageName());
        if (resIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            resIntent.addFlags(268468224);
            ctx2.startActivity(resIntent);
        }
        return kotlin.Unit.INSTANCE;
    }

    public RestartAppAction(NewsApp newsApp) {
        super(0);
        this.app = newsApp;
    }
}
