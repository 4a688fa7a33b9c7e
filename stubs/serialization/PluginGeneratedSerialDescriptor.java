// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (recovered name serialization.PluginGeneratedSerialDescriptor):
// m(name, optional) = addElement.
package serialization;

import kotlinx.serialization.internal.GeneratedSerializer;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /**
     * m only forwards to addElement; the library class has no member by this name.
     */
    public final void m(String name, boolean optional) {
        addElement(name, optional);
    }
}
