/*
 * Zero-argument Kotlin function object that calls the holder's presets function when invoked and
 * returns its result unchanged.
 */
package app.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedDatabaseProvider extends Lambda implements Function0 {

    public final Object invoke() {
        return holder.presets.invoke();
    }

    public CachedDatabaseProvider(final WordFilterHolder holder) {
        super(0);
        this.holder = holder;
    }


   public final WordFilterHolder holder;
}
