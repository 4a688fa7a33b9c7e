/*
 * Holds the city state kept between calls: an in-memory map from search query to the pages loaded
 * so far, an auto-detect flag backed by SharedPreferences, and the selected city, written to
 * SharedPreferences under four keys. CityRepository reads and writes the map and prefs directly,
 * and the view model reaches the flag through the repository. The flag's delegate is read and
 * written with delegatedProperties[0] as its property argument.
 */
package app.city;

import android.content.SharedPreferences;

import cities.CitiesResponse;

import cities.CityData;

import java.util.Collections;

import java.util.HashMap;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import prefs.delegates.BooleanPrefDelegate;

public final class CityPreferences {
    public static final Companion Companion;

    /**
     * Built once in the static block; index 0 describes isAutoDetectLocationEnabled and is what
     * callers pass to the delegate's getValue and setValue.
     */
    public static final KProperty[] delegatedProperties;
    public final BooleanPrefDelegate autoDetectFlag;

    /**
     * Kept only in memory and lost with this object; synchronizedMap makes each single get or put
     * atomic across threads.
     */
    public final Map<String, CitiesResponse> cache;
    public final SharedPreferences prefs;


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(CityPreferences.class, "isAutoDetectLocationEnabled", "isAutoDetectLocationEnabled()Z", 0);
        delegatedProperties = new KProperty[]{property};

        Companion = new Companion(null);
    }

    public CityPreferences(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.cache = Collections.synchronizedMap(new HashMap());

        // Reads as false until the key has been written.
        this.autoDetectFlag = new BooleanPrefDelegate(this.prefs, "is_autodetect_location_enabled_key", false);
    }

    /**
     * The pages cached for a query, or null when none were loaded yet.
     */
    public final CitiesResponse get(String query) {
        return cache.get(query);
    }

    public final void saveSelectedCity(CityData city) {
        // A null city is ignored and the stored city stays as it was.
        if (city != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putInt("selected_city_id_key", city.cityId);
            editor.putString("selected_city_name_key", city.name);
            String str = city.country;
            // A null country or region is stored as an empty string, so getSavedCity reads it back
            // as an empty string rather than null.
            if (str == null) {
                str = "";
            }
            editor.putString("selected_city_country_key", str);
            String str2 = city.region;
            if (str2 == null) {
                str2 = "";
            }
            editor.putString("selected_city_region_key", str2);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }
}
