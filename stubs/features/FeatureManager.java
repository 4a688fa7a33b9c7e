// Stand-in for the superapp SDK's feature toggles (recovered name features.FeatureManager): configure(config) keeps its settings;
// state, alwaysLoad, featureSource; getSnapshot() = the toggles stored (none here); setState(loaded) marks
// a state as loaded.
package features;

import app.toggles.SessionManager;
import featurestate.FeatureState;

public class FeatureManager {

    public SessionManager.SessionState state = SessionManager.SessionState.Empty;

    public boolean alwaysLoad;

    public FeatureState.Source featureSource;

    public Object loaded;

    public SessionManager.Config config;

    public synchronized void configure(SessionManager.Config config) {
        this.config = config;
        this.featureSource = config.source;
    }

    public synchronized FeatureState.Snapshot getSnapshot() {
        return new FeatureState.Snapshot();
    }

    public synchronized void setState(Object loaded) {
        this.loaded = loaded;
        this.state = SessionManager.SessionState.Loaded;
    }
}
