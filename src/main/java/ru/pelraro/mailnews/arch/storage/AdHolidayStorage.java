package ru.pelraro.mailnews.arch.storage;

import ru.pelraro.mailnews.arch.models.AdHoliday;

/**
 * The last holiday ad fetched, the fallback when a fetch fails; dropTable forgets it.
 */
public class AdHolidayStorage {
    private AdHoliday holiday;

    public synchronized void save(AdHoliday holiday) {
        this.holiday = holiday;
    }

    public synchronized AdHoliday get() {
        return holiday;
    }

    public synchronized void dropTable() {
        holiday = null;
    }
}
