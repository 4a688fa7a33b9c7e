// Stand-in for androidx.room.SharedSQLiteStatement under its recovered name dispatch.NetworkInfo: one
// compiled statement of createQuery() kept for reuse while not in use (lock); a caller that finds it in use
// gets a new one. The generated code reads statement and lock (also named running) itself.
package dispatch;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkInfo {

    public final RoomDatabase database;

    public final AtomicBoolean lock = new AtomicBoolean(false);

    public final AtomicBoolean running = lock;

    public volatile sqlite.LeaderboardType statement;

    public NetworkInfo(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    protected sqlite.LeaderboardType wrap(SupportSQLiteStatement statement) {
        return new sqlite.LeaderboardType(statement);
    }

    private sqlite.LeaderboardType compile() {
        SupportSQLiteStatement compiled = database.compileStatement(createQuery());
        return wrap(compiled instanceof sqlite.LeaderboardType ? ((sqlite.LeaderboardType) compiled).a : compiled);
    }

    public sqlite.LeaderboardType acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void release(sqlite.LeaderboardType used) {
        if (used == statement) {
            lock.set(false);
        }
    }
}
