/*
 * Reads the push and sync flags from the preferences held by the SettingsRepository, the same
 * object getPreferences returns. It also queues a single PushSettingsWorker run through
 * WorkManager. The job waits for a network and retries with backoff, and its unique name keeps it
 * from being queued twice.
 */
package rubrics;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

import app.repository.SettingsRepository;

import ru.pelraro.mailnews.work.PushSettingsWorker;

import app.rubrics.datasource.CacheFactory;

public final class PushSettingsScheduler {
    public final SettingsRepository settingsRepository;
    public final WorkManager workScheduler;

    public PushSettingsScheduler(SettingsRepository settingsRepository, WorkManager workScheduler) {
        this.settingsRepository = settingsRepository;
        this.workScheduler = workScheduler;
    }

    /**
     * The news app's settings store behind the push settings.
     */
    public final CacheFactory getPreferences() {
        return settingsRepository.preferences;
    }

    public final boolean isPushEnabled() {
        // The descriptor at index 8 of delegatedProperties goes to the delegate's getValue, and
        // isSyncEnabled uses index 9. Both indexes must match the order of that array in
        // CacheFactory.
        return settingsRepository.preferences.pushEnabled.getValue(CacheFactory.delegatedProperties[8]);
    }

    public final boolean isSyncEnabled() {
        return settingsRepository.preferences.syncEnabled.getValue(CacheFactory.delegatedProperties[9]);
    }

    public final void schedulePushSettingsWork() {
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(PushSettingsWorker.class);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The job does not start until a connected network is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        requestBuilder.setConstraints(constraints);
        // Retries back off exponentially from 30000 ms, so the first retry waits 30 s and later
        // ones roughly double.
        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)).build();
        // With KEEP, calling this while a job named PushSettingsWorker is still pending or running
        // leaves that job in place and drops the new request.
        this.workScheduler.enqueueUniqueWork("PushSettingsWorker", ExistingWorkPolicy.KEEP, request);
    }
}
