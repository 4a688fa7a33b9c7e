/*
 * Stores the news list shown by the widget as a JSON string in SharedPreferences and keeps a
 * persisted selection index into it. loadCachedNews decodes the list on every call and returns an
 * empty list when nothing is stored or decoding yields null. setSelectedIndex reads that list to
 * wrap the index before persisting it. getSelectedIndex reads the stored value directly and
 * defaults to 0.
 */
package app.news.widget;

import android.content.SharedPreferences;

import is.f_2;
import is.v_2;

import java.util.Collections;
import java.util.List;

import json.a_2;

import prefs.delegates.IntPrefDelegate;

import ru.pelraro.mailnews.data.model.NewsData;

import kotlin.jvm.internal.Reflection;
import ss.g0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;
import xs.k_2;

public final class WidgetNewsCache {
    public static final Companion Companion;
    public static final KProperty[] properties;

    public final SharedPreferences prefs;
    public final IntPrefDelegate selectedIndexPref;
    /**
     * Scratch value used only while setSelectedIndex wraps the index; readers go through the
     * preference instead.
     */
    public int selectedIndex;
    public final a_2 serializer;

    static {
        MutablePropertyReference1Impl selectedIndexProperty = new MutablePropertyReference1Impl(WidgetNewsCache.class, "_selectedNewsIndex", "get_selectedNewsIndex()I", 0);
        properties = new KProperty[]{selectedIndexProperty};
        Companion = new Companion(null);
    }

    public WidgetNewsCache(a_2 serializer, SharedPreferences sharedPreferences) {
        this.serializer = serializer;
        this.prefs = sharedPreferences;
        this.selectedIndexPref = new IntPrefDelegate(sharedPreferences, "news_selected_index_key", 0);
    }

    public final int getSelectedIndex() {
        return this.selectedIndexPref.getValue(properties[0]);
    }

    public final void setSelectedIndex(int index) {
        int size = loadCachedNews().size();
        this.selectedIndex = index;
        // Wrap the index once around the bounds of the cached list.
        if (index < 0) {
            this.selectedIndex = index + size;
        }
        // Tests the original index, not the adjusted field, so a negative input is never reduced
        // again; with an empty list, 0 stays 0.
        if (index >= size) {
            this.selectedIndex -= size;
        }
        this.selectedIndexPref.setValue(properties[0], this.selectedIndex);
    }

    public final List<NewsData> loadCachedNews() {
        List emptyList;
        String string = this.prefs.getString("key_cached_widget_news_list", null);
        // Decodes the cached JSON as a nullable List<NewsData>; falls back to an empty list.
        if (string == null || (emptyList = (List) this.serializer.c(f_2.D(this.serializer.a(), new g0_2(Reflection.getOrCreateKotlinClass(List.class), Collections.singletonList(k_2.c.a(Reflection.typeOf(NewsData.class))), true)), string)) == null) {
            // Also used when the key has never been written, so callers get no items instead of
            // null.
            emptyList = v_2.a;
        }
        return emptyList;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
