package core;

/**
 * Base of the feature controllers: holds the remote config item of its feature (read as config or
 * remoteConfig).
 */
public class FeatureController {

    public final Object config;

    public final Object remoteConfig;

    public FeatureController(Object config) {
        this.config = config;
        this.remoteConfig = config;
    }
}
