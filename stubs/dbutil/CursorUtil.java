// Stand-in for androidx.room.util.DBUtil under its recovered name dbutil.CursorUtil: query(db, query,
// maybeCopy, signal) runs a pooled query on the database.
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class CursorUtil {

    private CursorUtil() {
    }

    public static Cursor query(RoomDatabase database, dispatch.Query query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.a, maybeCopy, signal);
    }
}
