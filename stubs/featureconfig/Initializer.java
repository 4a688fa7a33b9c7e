// Stand-in for the superapp SDK's feature toggles (recovered name featureconfig.Initializer): the lazy maker of a module's toggle
// storage (none is kept here: it makes an empty snapshot).
package featureconfig;

import kotlin.jvm.functions.Function0;

public class Initializer implements Function0<Object> {

    public final FeatureModule module;

    public Initializer(FeatureModule module) {
        this.module = module;
    }

    @Override
    public Object invoke() {
        return new featurestate.FeatureState.Snapshot();
    }
}
