// Stand-in for the crash reporting SDK's immutable report list (obfuscated name va.w_2): a plain list.
package va;

import java.util.ArrayList;

public final class w_2<E> extends ArrayList<E> {
}
