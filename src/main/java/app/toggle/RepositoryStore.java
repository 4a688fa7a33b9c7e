/*
 * Storage contract that ToggleRepository reads and writes, with every call scoped by a namespace.
 * The boolean picks between two separate sets of entries, while saveKey and loadValue handle
 * single named values.
 */
package app.toggle;

import kotlin.Pair;

import java.util.List;

public interface RepositoryStore {

    /**
     * An interface field, so it is implicitly static final and always 0.
     */
    int initialState = beginInitialState();

    static int beginInitialState() {
        return 0;
    }

    void store(boolean value, String key, String data, String namespace);

    List<Pair<String, String>> loadEntries(boolean value, String namespace);

    void removeKey(String key, String namespace);

    String loadValue(String key, String namespace);

    void deleteValue(boolean value, String key, String namespace);

    void saveKey(String key, String data, String namespace);

    String findValue(boolean value, String key, String namespace);
}
