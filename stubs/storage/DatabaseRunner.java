// Stand-in for an outside SDK's database runner (see storage.DatabaseHelper): runs a task on an open database.
package storage;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseRunner {

    private DatabaseRunner() {
    }

    public static void run(SQLiteDatabase database, DatabaseTask task) {
        task.run();
    }
}
