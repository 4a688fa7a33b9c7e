// Stand-in for androidx.room.RoomSQLiteQuery under its recovered name app.dispatch.SqlQuery (the same
// pooled query as dispatch.Query).
package app.dispatch;

import androidx.room.RoomSQLiteQuery;

public class SqlQuery extends dispatch.Query {

    protected SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
