// androidx.core.app.NotificationManagerCompat under a shrunken name (support.compat.v_2): a thin adapter.
// a_5 = the context; b_5, platformManager and manager = the platform NotificationManager (three spellings of one
// field); b(task) hands a side-channel notify task on to NotificationManagerCompat.notify.
package support.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class v_2 {
    public final Context a_5;
    public final NotificationManager b_5;
    public final NotificationManager platformManager;
    public final NotificationManager manager;
    private final NotificationManagerCompat compat;

    public v_2(Context context) {
        this.a_5 = context;
        this.compat = NotificationManagerCompat.from(context);
        this.b_5 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.platformManager = this.b_5;
        this.manager = this.b_5;
    }

    public boolean areNotificationsEnabled() {
        return compat.areNotificationsEnabled();
    }

    public void b(a_2 task) {
        compat.notify(task.tag, task.id, task.notification);
    }

    /** NotificationManagerCompat.NotifyTask: one notification queued for the side channel. */
    public static final class a_2 {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public a_2(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }
}
