// Stand-in for the superapp SDK's feature toggles (recovered name featuresource.FeatureSource): where toggles are loaded from; the same
// as a FeatureState.Source. featureMap = the source's toggles by key, getSupportedFeatures = the keys it knows, reset = forget what
// was read; loading a snapshot yields the source's toggles.
package featuresource;

import java.util.List;
import java.util.Map;

public interface FeatureSource extends featurestate.FeatureState.Source {

    Map<String, featurestate.FeatureState.Feature> featureMap();

    List<String> getSupportedFeatures();

    void reset();

    @Override
    default Object load(featurestate.FeatureState.Snapshot snapshot) {
        return featureMap();
    }
}
