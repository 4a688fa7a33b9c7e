// Stand-in for androidx.room.util.CursorUtil under its recovered name dbutil.ColumnUtil: a column's index
// by name.
package dbutil;

import android.database.Cursor;

public final class ColumnUtil {

    private ColumnUtil() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
