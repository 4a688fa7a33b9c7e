// Stand-in for Firebase Messaging's executors under its obfuscated name (tb.l_2): b = the direct executor.
package tb;

import java.util.concurrent.Executor;

public final class l_2 {

    public static final Executor b = Runnable::run;

    private l_2() {
    }
}
