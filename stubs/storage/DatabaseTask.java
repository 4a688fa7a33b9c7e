// Stand-in for an outside SDK's database task (see storage.DatabaseHelper): the work DatabaseRunner runs on
// the database it was made for; here it does nothing.
package storage;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseTask implements Runnable {

    public final SQLiteDatabase database;

    public DatabaseTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
    }
}
