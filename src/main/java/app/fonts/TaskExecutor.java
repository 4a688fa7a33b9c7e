/*
 * An abstract executor type implementing TaskContract. Subclasses supply main-thread posting and
 * checks, disk-IO execution, loading, priority and typeface handling. The constructor's int
 * argument is ignored.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import app.ads.ComponentRegistry;
import app.collector.BaseCollector;
import app.core.TaskContract;

public abstract class TaskExecutor implements TaskContract {

    public TaskExecutor(int i) {
    }

    public abstract void setPriority(int i);

    /**
     * Default of -1 unless a subclass overrides it.
     */
    public long getTimeout() {
        return -1;
    }

    public abstract BaseCollector load(BaseCollector baseCollector, ComponentRegistry componentRegistry, Context context);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void executeOnDiskIo(Runnable runnable);

    public abstract void applyTypeface(Typeface typeface, boolean enabled);
}
