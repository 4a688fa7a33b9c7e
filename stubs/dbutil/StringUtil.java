// Stand-in for androidx.room.util.StringUtil under its recovered name dbutil.StringUtil.
package dbutil;

public final class StringUtil {

    private StringUtil() {
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
