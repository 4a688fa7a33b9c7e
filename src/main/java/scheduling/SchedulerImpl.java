package scheduling;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.omicron.DataId;

/**
 * The refresh timetable of the remote config data, kept in preferences: one time of the last
 * refresh per data id. A refresh is due once the interval has passed since that time.
 */
public class SchedulerImpl implements Scheduler {
    public final SharedPreferences preferences;

    public SchedulerImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String keyFor(DataId dataId) {
        return dataId.appId + "|" + dataId.url;
    }

    /**
     * Starts the timetable of data that was loaded from storage: with no refresh recorded yet,
     * the next one falls due an interval from now.
     */
    public void schedule(DataId dataId, long interval, TimeUnit unit) {
        if (!preferences.contains(keyFor(dataId))) {
            markRefreshed(dataId, new Date());
        }
    }

    public boolean isRefreshDue(DataId dataId, long interval, TimeUnit unit) {
        long last = preferences.getLong(keyFor(dataId), 0L);
        return System.currentTimeMillis() - last >= unit.toMillis(interval);
    }

    public void markRefreshed(DataId dataId, Date date) {
        preferences.edit().putLong(keyFor(dataId), date.getTime()).apply();
    }
}
