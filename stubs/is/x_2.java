// Stand-in for kotlin.collections.EmptySet (obfuscated name is.x_2; a = INSTANCE).
package is;

import kotlin.collections.EmptySet;

public final class x_2 {

    public static final EmptySet a = EmptySet.INSTANCE;

    private x_2() {
    }
}
