// Stand-in for kotlinx.serialization.internal.PluginExceptionsKt (recovered name plugin.SerialFieldsHelper).
package plugin;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialFieldsHelper {

    private SerialFieldsHelper() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
