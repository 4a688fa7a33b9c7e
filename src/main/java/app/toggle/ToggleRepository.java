/*
 * Caches toggle strings in front of a lazily created RepositoryStore, all within one namespace.
 * Two concurrent maps hold the entries for the true and false flag separately. Writes and deletes
 * change the map and then the store. Reads check the map first and cache any value found in the
 * store. Hash and version load once, under this object's monitor, with MIN_VALUE meaning not yet
 * loaded. loadAll fills one map from the store and passes each entry to a callback.
 */
package app.toggle;

import adapters.WrapperHolder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import features.ToggleStorage;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lambdas.Function1;

public final class ToggleRepository implements ToggleStorage {

    public final String namespace;
    /**
     * The store is created only on the first getRepository call.
     */
    public final Lazy<? extends RepositoryStore> repositoryProvider;
    public long hash;
    public int version;
    public final ConcurrentHashMap<String, String> trueValues;
    public final ConcurrentHashMap<String, String> falseValues;
    public final WrapperHolder holder;

    public ToggleRepository(String namespace, Lazy<? extends RepositoryStore> repositoryProvider) {
        this.namespace = namespace;
        this.repositoryProvider = repositoryProvider;
        this.hash = Long.MIN_VALUE;
        this.version = Integer.MIN_VALUE;
        this.trueValues = new ConcurrentHashMap();
        this.falseValues = new ConcurrentHashMap();
        // Toggles.ToggleOps casts this holder back to WrapperHolder and reaches storage through
        // it.
        this.holder = new WrapperHolder(this);
    }

    public final RepositoryStore getRepository() {
        return (RepositoryStore) repositoryProvider.getValue();
    }

    @Override
    public Toggles getHolder() {
        return holder;
    }

    @Override
    public void delete(String key, boolean value) {
        if (value) {
            trueValues.remove(key);
        } else {
            falseValues.remove(key);
        }
        getRepository().deleteValue(value, key, namespace);
    }

    @Override
    public void write(String key, String data, boolean value) {
        if (value) {
            trueValues.put(key, data);
        } else {
            falseValues.put(key, data);
        }
        getRepository().store(value, key, data, namespace);
    }

    @Override
    public void remove(String key) {
        // remove clears the key from both maps, whichever flag it was written under.
        trueValues.remove(key);
        falseValues.remove(key);
        getRepository().removeKey(key, namespace);
    }

    @Override
    public String read(String key, boolean value) {
        String result = (value ? trueValues : falseValues).get(key);
        // A miss in the store is not cached, so each read of an absent key queries the store
        // again.
        if (result == null) {
            String value2 = getRepository().findValue(value, key, namespace);
            if (value2 != null) {
                (value ? trueValues : falseValues).put(key, value2);
            }
            result = value2;
        }
        // An absent key reads as "", so only contains tells missing apart from an empty stored
        // string.
        return result == null ? "" : result;
    }

    @Override
    public boolean contains(String key, boolean value) {
        String result = (value ? trueValues : falseValues).get(key);
        if (result == null) {
            String value2 = getRepository().findValue(value, key, namespace);
            if (value2 != null) {
                (value ? trueValues : falseValues).put(key, value2);
            }
            result = value2;
        }
        // contains shares read's lookup, so a hit here also fills the cache.
        return result != null;
    }

    @Override
    public synchronized long getHash() {
        if (hash == Long.MIN_VALUE) {
            String hashValue = getRepository().loadValue("hash", namespace);
            // A missing value gives 0. Stored text that is not numeric makes parseLong throw, and
            // hash then stays unloaded.
            hash = hashValue != null ? Long.parseLong(hashValue) : 0L;
        }
        return hash;
    }

    @Override
    public synchronized void restoreHash(long value) {
        // The store is written before the field, so if saveKey throws, the cached hash is
        // unchanged.
        getRepository().saveKey("hash", String.valueOf(value), namespace);
        hash = value;
    }

    @Override
    public synchronized int getVersion() {
        if (version == Integer.MIN_VALUE) {
            String versionValue = getRepository().loadValue("version", namespace);
            version = versionValue != null ? Integer.parseInt(versionValue) : 0;
        }
        return version;
    }

    @Override
    public synchronized void restoreVersion(int value) {
        getRepository().saveKey("version", String.valueOf(value), namespace);
        version = value;
    }

    @Override
    public void loadAll(boolean value, Function1<? super ToggleStorage.Entry, Unit> action) {
        // These calls only warm the cached hash and version; their results are discarded.
        getHash();
        getVersion();
        List<Pair<String, String>> entries = getRepository().loadEntries(value, namespace);
        for (Pair<String, String> entry : entries) {
            String key = entry.first;
            String data = entry.second;
            if (value) {
                // Loaded entries overwrite cached values for the same key under that flag.
                trueValues.put(key, data);
            } else {
                falseValues.put(key, data);
            }
            action.invoke(new ToggleStorage.Entry(key, data));
        }
    }
}
