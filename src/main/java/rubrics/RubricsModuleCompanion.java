/*
 * Holds one StorageProvider reference, set at construction and never reassigned.
 */
package rubrics;

import app.repository.StorageProvider;

public final class RubricsModuleCompanion {
    public final StorageProvider source;

    public RubricsModuleCompanion(StorageProvider source) {
        this.source = source;
    }
}
