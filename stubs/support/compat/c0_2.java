// androidx.core.app.TaskStackBuilder under a shrunken name (support.compat.c0_2): b = addNextIntentWithParentStack,
// g = startActivities; hands on to the real builder.
package support.compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public final class c0_2 {
    private final TaskStackBuilder builder;

    public c0_2(Context context) {
        this.builder = TaskStackBuilder.create(context);
    }

    public c0_2 b(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        return this;
    }

    public void g() {
        builder.startActivities();
    }
}
