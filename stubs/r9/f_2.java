// Stand-in for the in-app review library's completion-listener entry (obfuscated name r9.f_2):
// an OnCompleteListener with the executor it runs on.
package r9;

import java.util.concurrent.Executor;

public final class f_2<T> {
    public final Executor executor;
    public final a_2 listener;

    public f_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
