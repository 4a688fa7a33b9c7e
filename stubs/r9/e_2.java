// Stand-in for the in-app review library's TaskExecutors (obfuscated name r9.e_2):
// a = MAIN_THREAD, handed on to Play services' TaskExecutors.
package r9;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
