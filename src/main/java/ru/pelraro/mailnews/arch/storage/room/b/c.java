/*
 * Holds no state of its own and converts nothing: each accessor hands back the inherited
 * WeatherEntity value as is, nulls included, so a change to a WeatherEntity getter changes its
 * accessor here too.
 */
package ru.pelraro.mailnews.arch.storage.room.b;

import ru.pelraro.mailnews.arch.storage.room.entities.WeatherEntity;

/**
 * The stored weather row under its short name: each one-letter getter reads one column.
 */
public class c extends WeatherEntity {

    /**
     * A boxed Integer, so an unset wind speed comes back null, not zero.
     */
    public Integer b() {
        return getWindSpeed();
    }

    public String c() {
        return getCity();
    }

    public String d() {
        return getDescription();
    }

    public String e() {
        return getDegree();
    }

    public Long f() {
        return getCityId();
    }

    public String g() {
        return getPhoto();
    }

    public String h() {
        return getImage();
    }

    public String i() {
        return getWindDirection();
    }

    public Integer j() {
        return getHumidity();
    }

    public Integer k() {
        return getPressure();
    }

    public String l() {
        return getSunset();
    }

    public String m() {
        return getUrl();
    }

    /**
     * A boxed Long that may be null.
     */
    public Long n() {
        return getDate();
    }

    public String o() {
        return getLabel();
    }

    public String p() {
        return getSunrise();
    }
}
