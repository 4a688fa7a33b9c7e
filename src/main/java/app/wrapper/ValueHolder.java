/*
 * Keeps the WorkManager passed in as the final field source.
 */
package app.wrapper;

import androidx.work.WorkManager;

public final class ValueHolder {
    public final WorkManager source;

    public ValueHolder(WorkManager environment2) {
        this.source = environment2;
    }
}
