// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (obfuscated name serialization.t0_2):
// m(name, optional) = addElement.
package serialization;

import kotlinx.serialization.internal.GeneratedSerializer;

public class t0_2 extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {

    public t0_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /**
     * m only forwards to addElement; the library class has no member by this name.
     */
    public final void m(String name, boolean optional) {
        addElement(name, optional);
    }
}
