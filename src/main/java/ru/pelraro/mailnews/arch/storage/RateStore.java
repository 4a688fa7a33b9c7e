/*
 * Serializes lists with one Jackson mapper into string entries of a private preferences file and
 * reads them back under the same keys. The rate methods share one lazily created editor under the
 * instance lock, so a clear followed by saveRates lands in a single commit, and the getters keep
 * seeing the old entries until then. The getters are not synchronized.
 */
package ru.pelraro.mailnews.arch.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.Weather;

/**
 * The informer's last rates and weathers, kept as JSON in their own preferences file so the drawer
 * header can show them when a fetch fails. clear and saveRates stage their edits until commit, as the
 * drawer calls them; saveWeathers writes at once.
 */
public class RateStore {
    /**
     * These names are the persisted file and keys; renaming one leaves the data already stored
     * under the old name unread.
     */
    static final String FILE = "informer_rates";
    static final String KEY_MAIN = "main_currencies";
    static final String KEY_EXTRA = "extra_currencies";
    static final String KEY_SECONDARY = "secondary_currencies";
    static final String KEY_WEATHERS = "weathers";

    private final SharedPreferences preferences;
    /**
     * Unknown JSON fields are skipped, so entries written with more fields than the model has
     * still read back.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * Null between batches: created by the first staged edit and dropped by commit, so each commit
     * starts a fresh editor.
     */
    private SharedPreferences.Editor pending;

    public RateStore(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        if (pending == null) {
            pending = preferences.edit();
        }
        return pending;
    }

    public synchronized void clear() {
        editor().remove(KEY_EXTRA).remove(KEY_MAIN).remove(KEY_SECONDARY);
    }

    /**
     * A null list, or one that fails to serialize, becomes a null string, and putString with null
     * removes the key, so its getter later returns an empty list.
     */
    public synchronized void saveRates(List<Currency> extra, List<Currency> main, List<Currency> secondary) {
        editor().putString(KEY_EXTRA, write(extra))
                .putString(KEY_MAIN, write(main))
                .putString(KEY_SECONDARY, write(secondary));
    }

    /**
     * Writes synchronously on the calling thread; with nothing staged it does nothing.
     */
    public synchronized void commit() {
        if (pending != null) {
            pending.commit();
            pending = null;
        }
    }

    /**
     * Not synchronized and not staged: it uses its own editor, and apply updates memory at once
     * and disk in the background.
     */
    public void saveWeathers(List<Weather> weathers) {
        preferences.edit().putString(KEY_WEATHERS, write(weathers)).apply();
    }

    public List<Weather> getWeathers() {
        return read(KEY_WEATHERS, new TypeReference<List<Weather>>() { });
    }

    public List<Currency> getMainCurrencies() {
        return read(KEY_MAIN, new TypeReference<List<Currency>>() { });
    }

    public List<Currency> getExtraCurrencies() {
        return read(KEY_EXTRA, new TypeReference<List<Currency>>() { });
    }

    private String write(List<?> list) {
        try {
            return list == null ? null : mapper.writeValueAsString(list);
        } catch (Exception e) {
            return null;
        }
    }

    /** An empty list when nothing was stored or the stored JSON can't be read. */
    private <T> List<T> read(String key, TypeReference<List<T>> type) {
        // A missing key and a key removed through a null put both end here.
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            // Jackson returns null for the JSON literal null; that case also becomes an empty
            // list.
            List<T> list = mapper.readValue(json, type);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
