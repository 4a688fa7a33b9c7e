// Stand-in for okhttp3.internal.Util (obfuscated name qt.c_2): c(size, offset, count) = checkOffsetAndCount.
package qt;

public final class c_2 {

    private c_2() {
    }

    public static void c(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("length=" + size + ", offset=" + offset + ", count=" + count);
        }
    }
}
