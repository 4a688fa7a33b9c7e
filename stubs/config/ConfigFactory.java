// Stand-in for the superapp SDK's feature toggles (recovered name config.ConfigFactory): isEnabled, sourceFactory (a Function1 from the
// manager to its FeatureSource) and callback (a Function0 run on changes).
package config;

public class ConfigFactory {

    public boolean isEnabled;

    public Object sourceFactory;

    public Object callback;
}
