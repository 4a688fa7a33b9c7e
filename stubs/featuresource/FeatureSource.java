// Stand-in for the superapp SDK's feature toggles (recovered name featuresource.FeatureSource): where toggles are loaded from; the same
// as a FeatureState.Source.
package featuresource;

public interface FeatureSource extends featurestate.FeatureState.Source {
}
