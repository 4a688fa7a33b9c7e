package module;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.provider.BaseProvider;
import app.provider.SingleInstanceProvider;

/**
 * One module of the app's definitions: its providers by index ("type:qualifier:scope") and the single-instance
 * providers made when the container starts.
 */
public final class DefinitionModule {

    /** String index to BaseProvider (raw: the registry walks its entries untyped). */
    public final Map mappings = new LinkedHashMap<String, BaseProvider<?>>();
    public final Set<SingleInstanceProvider<?>> eagerFactories = new LinkedHashSet<>();
}
