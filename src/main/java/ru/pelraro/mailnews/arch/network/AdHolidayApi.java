package ru.pelraro.mailnews.arch.network;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.AdHoliday;

/**
 * Fetches the current holiday ad shown in the main screen's toolbar.
 */
public interface AdHolidayApi {

    d_2<AdHoliday> fetch();
}
