// Stand-in for androidx.room.util.DBUtil under its recovered name app.dispatch.util.DatabaseQueries (as
// dbutil.CursorUtil).
package app.dispatch.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class DatabaseQueries {

    private DatabaseQueries() {
    }

    public static Cursor query(RoomDatabase database, dispatch.Query query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.a, maybeCopy, signal);
    }
}
