// Stand-in for androidx.room.util.CursorUtil under its recovered name app.dispatch.util.CursorColumns (as
// dbutil.ColumnUtil).
package app.dispatch.util;

import android.database.Cursor;

public final class CursorColumns {

    private CursorColumns() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
