/*
 * A process-wide task executor that forwards disk-IO execution, main-thread checks and main-thread
 * posting to whatever delegate it holds, which starts as a DefaultTaskExecutor made in the
 * constructor. getInstance creates the single shared instance on first use, using double-checked
 * locking on the class. sMainThreadExecutor wraps main-thread posting as a plain Executor.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Executor;

import app.ads.ComponentRegistry;
import app.collector.BaseCollector;

public class ArchTaskExecutor extends TaskExecutor {
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed instance.
     */
    public static volatile ArchTaskExecutor sInstance;
    /**
     * Read on every forwarded call, so replacing it redirects later calls at once.
     */
    public TaskExecutor mDelegate;

    public ArchTaskExecutor() {
        super(0);
        mDelegate = new DefaultTaskExecutor();
    }

    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each call looks up the singleton again and hands the command to the delegate's main
            // thread posting.
            getInstance().mDelegate.postToMainThread(command);
        }
    };

    @Override
    public void executeOnDiskIo(Runnable runnable) {
        mDelegate.executeOnDiskIo(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    // The remaining base operations are not provided by this executor.
    @Override
    public BaseCollector load(BaseCollector baseCollector, ComponentRegistry componentRegistry, Context context) {
        throw new AbstractMethodError();
    }

    @Override
    public void setPriority(int i) {
        throw new AbstractMethodError();
    }

    @Override
    public void applyTypeface(Typeface typeface, boolean enabled) {
        throw new AbstractMethodError();
    }
}
