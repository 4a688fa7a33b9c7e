package bridge;

import app.omicron.OmicronManager;

/**
 * Hands the set-up remote config manager to code that has no dependency container; published
 * through registry.OmicronRegistry.
 */
public final class OmicronBridge {
    public final OmicronManager manager;

    public OmicronBridge(OmicronManager manager) {
        this.manager = manager;
    }
}
