// Stand-in for the superapp SDK's feature toggles (recovered name featureconfig.FeatureModule): the module that sets the toggles up.
package featureconfig;

public class FeatureModule {
}
