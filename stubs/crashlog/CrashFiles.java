// Stand-in for the superapp kit's crash-report storage (recovered name crashlog.CrashFiles): the
// folder crash files go to, under the app's files dir.
package crashlog;

import android.content.Context;

import java.io.File;

public final class CrashFiles {
    private CrashFiles() {
    }

    public static String path(Context context) {
        return new File(context.getFilesDir(), "crashes").getAbsolutePath();
    }
}
