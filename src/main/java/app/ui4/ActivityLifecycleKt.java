/*
 * Runs a callback once when one given activity is destroyed, then unregisters its listener. Below
 * API 29 the listener goes on the Application, which reports every activity, so it compares each
 * destroyed activity with the target. Both listeners ignore all other lifecycle events and only
 * check that their arguments are non-null.
 */
package app.ui4;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.a_2;

public final class ActivityLifecycleKt {
    /**
     * Until the destroy event removes it, the listener keeps both onDestroyed and targetActivity
     * referenced.
     */
    public static final void registerDestroyCallback(final Activity targetActivity, final a_2<Unit> onDestroyed) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29; that per-activity
        // registration reports only this activity's lifecycle, so no filtering is needed there.
        if (Build.VERSION.SDK_INT >= 29) {
            targetActivity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // onDestroyed runs before unregistering, so a throw from it leaves the
                    // listener registered.
                    onDestroyed.invoke();
                    targetActivity.unregisterActivityLifecycleCallbacks(this);
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(bundle, "outState");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }
            });
        } else {
            // An Application-level registration outlives the activity; without the unregister on
            // destroy, the listener and the captured activity would stay referenced for the life
            // of the process.
            targetActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Application-wide callbacks fire for every activity, so filter for the target.
                    if (Intrinsics.areEqual(activity, targetActivity)) {
                        // Destroy events for other activities never reach here, so the listener
                        // stays registered until the target itself is destroyed.
                        onDestroyed.invoke();
                        targetActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(bundle, "outState");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }
            });
        }
    }
}
