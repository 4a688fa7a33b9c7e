// Stand-in for kotlin.ranges.LongRange (obfuscated name ws.i_2; the real class is final, so this delegates):
// b(value) = contains.
package ws;

import kotlin.ranges.LongRange;

public final class i_2 {

    public final LongRange a;

    public i_2(long first, long last) {
        this.a = new LongRange(first, last);
    }

    public boolean b(long value) {
        return a.contains(value);
    }
}
