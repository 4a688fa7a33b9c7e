// Stand-in for androidx.room.SharedSQLiteStatement under its recovered name app.dispatch.NetworkInfo (as
// dispatch.NetworkInfo, its statements under the name app.dispatch.sqlite.SqlStatement).
package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dispatch.sqlite.SqlStatement;

public abstract class NetworkInfo extends dispatch.NetworkInfo {

    public NetworkInfo(RoomDatabase database) {
        super(database);
    }

    @Override
    protected sqlite.LeaderboardType wrap(SupportSQLiteStatement statement) {
        return new SqlStatement(statement);
    }

    @Override
    public SqlStatement acquire() {
        return (SqlStatement) super.acquire();
    }
}
