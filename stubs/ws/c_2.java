// Stand-in for kotlin.ranges.CharRange (obfuscated name ws.c_2; the real class is final, so this delegates):
// the characters from first to last inclusive.
package ws;

import java.util.Iterator;

import kotlin.ranges.CharRange;

public final class c_2 implements Iterable<Character> {

    public final CharRange a;

    public c_2(char first, char last) {
        this.a = new CharRange(first, last);
    }

    @Override
    public Iterator<Character> iterator() {
        return a.iterator();
    }
}
