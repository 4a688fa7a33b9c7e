// Stand-in for androidx.room.EntityInsertionAdapter under its recovered name dispatch.ApiText: binds one
// entity to the shared insert statement of createQuery().
package dispatch;

import androidx.room.RoomDatabase;

public abstract class ApiText<T> extends NetworkInfo {

    public ApiText(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(sqlite.LeaderboardType statement, T entity);
}
