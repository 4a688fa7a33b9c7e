// Stand-in for androidx.work.impl.WorkManagerImpl (obfuscated name d2.j_2): h(Context) = WorkManager.getInstance(Context).
package d2;

import android.content.Context;

import androidx.work.WorkManager;

public final class j_2 {

    private j_2() {
    }

    public static WorkManager h(Context context) {
        return WorkManager.getInstance(context);
    }
}
