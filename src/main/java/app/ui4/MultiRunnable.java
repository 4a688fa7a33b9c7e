/*
 * A Runnable with two jobs chosen by effectiveOpcode. Opcodes 0 and 1, set through the
 * four-argument constructor, run an optional runnable, then hide a view and pass it to
 * ViewAnimations.resetView. Opcode 2, from the three-argument constructor, sets or clears the
 * app's notification delegate, marks that done in shared preferences and then completes
 * taskCompletion whatever happens.
 */
package app.ui4;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;
import android.view.View;

import ui.dialog.ViewAnimations;

public final class MultiRunnable implements Runnable {
    public final int effectiveOpcode;
    public final Object target;
    public final boolean flag;
    public final Object arg;

    public MultiRunnable(Context context, boolean flag, e8.j_2 taskCompletion) {
        this.effectiveOpcode = 2;
        this.target = context;
        this.flag = flag;
        this.arg = taskCompletion;
    }

    /**
     * i must be 0 or 1; any other value sends run to the notification branch, where casting the
     * runnable to Context fails.
     */
    public MultiRunnable(Runnable runnable, View view, boolean flag, int i) {
        this.effectiveOpcode = i;
        this.target = runnable;
        this.arg = view;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.effectiveOpcode) {
            case 0:
                Runnable runnable = (Runnable) this.target;
                View view = (View) this.arg;
                boolean gone = this.flag;
                if (runnable != null) {
                    runnable.run();
                }
                // flag true gives GONE (8), which frees the view's layout space; false gives
                // INVISIBLE (4), which keeps it.
                view.setVisibility(gone ? 8 : 4);
                // resetView receives full alpha and the view's current translationY.
                ViewAnimations.resetView(view, 1.0f, view.getTranslationY());
                return;
            case 1:
                Runnable runnable2 = (Runnable) this.target;
                View view2 = (View) this.arg;
                boolean gone2 = this.flag;
                if (runnable2 != null) {
                    runnable2.run();
                }
                view2.setVisibility(gone2 ? 8 : 4);
                ViewAnimations.resetView(view2, 1.0f, view2.getTranslationY());
                return;
            default:
                Context context = (Context) this.target;
                boolean enableDelegate = this.flag;
                e8.j_2 taskCompletion = (e8.j_2) this.arg;
                try {
                    // Only the app's own uid may change its notification delegate.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) {
                            applicationContext = context;
                        }
                        // The flag is stored whether the delegate is being set or cleared, so
                        // either choice marks the setup as done.
                        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        // setNotificationDelegate and getNotificationDelegate exist only from API
                        // 29.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (enableDelegate) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    } else {
                        // For any other calling uid nothing changes and only an error is logged.
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                    return;
                } finally {
                    taskCompletion.b(null);
                }
        }
    }
}
