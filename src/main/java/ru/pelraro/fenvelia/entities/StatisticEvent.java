/*
 * Records a URL with an id, a millisecond timestamp and a hit count that increment() raises by
 * one.
 */
package ru.pelraro.fenvelia.entities;

import java.util.Date;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "Statistic")
public class StatisticEvent {
    private static final Log log = Log.getLog(StatisticEvent.class);

    private int id;
    private String url;
    private long timestamp;
    private int count;

    /**
     * A new event gets id -1, the current time in milliseconds since the epoch, and a count of 0.
     */
    public StatisticEvent(String url) {
        this(-1, url, new Date().getTime(), 0);
    }

    public StatisticEvent(int id, String url, long timestamp, int count) {
        this.id = id;
        this.url = url;
        this.timestamp = timestamp;
        this.count = count;
    }

    public final int getId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getCount() {
        return count;
    }

    public final void increment() {
        count++;
    }
}
