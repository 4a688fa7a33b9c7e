/*
 * Describes a HashMap or LinkedHashMap for kotlinx.serialization, passing null-checked key and
 * value descriptors to the AdParams superclass.
 */
package serialization;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapDescriptor extends AdParams {
    // A mapType of 1 describes a LinkedHashMap, any other value a HashMap.
    public MapDescriptor(SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor, int mapType) {
        super(mapType != 1 ? "kotlin.collections.HashMap" : "kotlin.collections.LinkedHashMap", requireDescriptor(keyDescriptor, "keyDesc"), requireDescriptor(valueDescriptor, "valueDesc"), null);
    }

    /**
     * Checks inline so the check can sit inside the super(...) argument list, where Java allows no
     * statement before the call.
     */
    private static SerialDescriptor requireDescriptor(SerialDescriptor descriptor, String name) {
        Intrinsics.checkNotNullParameter(descriptor, name);
        return descriptor;
    }
}
