package ru.pelraro.mailnews.arch;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * What the app's WorkManager initializer (androidx.startup, from the library's own manifest, not merged here) does
 * at start, and its undoing after a test, so the next test starts its own WorkManager on its own application.
 */
public final class WorkManagerTestStart {

    private WorkManagerTestStart() {
    }

    public static void start(Context app) {
        // the host leaves the app's process name unset: WorkManager's own scheduler runs work only in the app's process
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
    }

    public static void stop() throws Exception {
        WorkManagerImpl.setDelegate(null);
        Field standing = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        standing.setAccessible(true);
        standing.set(null, null);
    }
}
