/*
 * Builds a session-step stat for an auth screen, marking it as a first session only on the first
 * construction per app data, tracked by a flag in the "sak_stat" preferences.
 */
package stat;

import android.content.Context;
import android.content.SharedPreferences;

import app.font.Intrinsics;
import statmodel.ScreenData;
import auth.AuthScreen;
import statmodel.SessionStep;

public final class FirstSessionStat extends ScreenStatBuilder {
    public FirstSessionStat(Context context,
                            SessionStep.SessionStepType step,
                            SuperappStatConfig config,
                            AuthScreen screenSource,
                            int mask) {
        super(false);
        
        // Bit 8 of the mask selects the default screen source
        if ((mask & 8) != 0)
            screenSource = AuthScreen.NOWHERE;
        
        // The mask default is applied before these checks, so a null screenSource is accepted when
        // that bit is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(screenSource, "screenSource");
        
        SharedPreferences prefs = context.getSharedPreferences("sak_stat", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026t\", Context.MODE_PRIVATE)");
        
        // The flag defaults to true, so the first run reports true and writes false with apply(),
        // which saves asynchronously; later constructions report false.
        boolean isFirstSession = prefs.getBoolean("sak_first_session", true);
        if (isFirstSession) {
            prefs.edit().putBoolean("sak_first_session", false).apply();
        }
        
        // userIdProvider is invoked here, so the user id is captured at construction.
        SessionStep s = new SessionStep(step, config.sakVersion, config.packageName, config.appId,
                isFirstSession, config.userIdProvider.invoke(), config.deviceId);
        
        withScreen(screenSource, ScreenData.of(s));
        
        // Only COMPLETE_SESSION steps get high priority, which createEvent passes into the event.
        this.highPriority = step == SessionStep.SessionStepType.COMPLETE_SESSION;
    }
}
