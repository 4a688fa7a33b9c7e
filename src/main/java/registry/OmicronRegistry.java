package registry;

import bridge.OmicronBridge;

/**
 * Holds the bridge to the remote config manager once it is set up; null before. Written under a
 * lock on this class.
 */
public final class OmicronRegistry {
    public static OmicronBridge bridge;

    private OmicronRegistry() {
    }
}
