// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (recovered name
// internal.PluginGeneratedSerialDescriptor).
package internal;

public class PluginGeneratedSerialDescriptor extends serialization.PluginGeneratedSerialDescriptor {

    public PluginGeneratedSerialDescriptor(String serialName,
                                           kotlinx.serialization.internal.GeneratedSerializer<?> generatedSerializer,
                                           int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
