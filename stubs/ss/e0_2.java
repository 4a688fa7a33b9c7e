// Stand-in for kotlin.jvm.internal.StringCompanionObject (obfuscated name ss.e0_2; a = INSTANCE).
package ss;

import kotlin.jvm.internal.StringCompanionObject;

public final class e0_2 {

    public static final StringCompanionObject a = StringCompanionObject.INSTANCE;

    private e0_2() {
    }
}
