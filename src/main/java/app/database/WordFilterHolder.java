package app.database;

import kotlin.jvm.functions.Function0;

/**
 * Holds the function that gives the presets; CachedDatabaseProvider calls it anew on each invoke.
 */
public final class WordFilterHolder {
    public final Function0<?> presets;

    public WordFilterHolder(Function0<?> presets) {
        this.presets = presets;
    }
}
