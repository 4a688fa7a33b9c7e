// Stand-in for androidx.room.RoomSQLiteQuery (final) under its recovered name dispatch.Query: a pooled
// query (a) with its bind arguments; release() gives it back to the pool.
package dispatch;

import androidx.room.RoomSQLiteQuery;

public class Query {

    public final RoomSQLiteQuery a;

    protected Query(RoomSQLiteQuery query) {
        this.a = query;
    }

    public static Query acquire(String sql, int argumentCount) {
        return new Query(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindLong(int index, long value) {
        a.bindLong(index, value);
    }

    public void release() {
        a.release();
    }
}
