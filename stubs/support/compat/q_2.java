// androidx.core.app.NotificationCompat.Builder under a shrunken name (support.compat.q_2): the same builder as
// support.compat.NotificationBuilder.
package support.compat;

import android.content.Context;

public class q_2 extends NotificationBuilder {

    public q_2(Context context, String channelId) {
        super(context, channelId);
    }
}
