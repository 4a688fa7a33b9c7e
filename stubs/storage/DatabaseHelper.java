// Stand-in for an outside SDK's database helper merged into app.dispatch2.ResultHandler (kind 9): when the
// database opens, a DatabaseTask runs on it (DatabaseRunner), then setUp prepares it. Holds no tables here.
package storage;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {

    /** The ids of the tables the helper keeps (none in this stand-in). */
    public static int[] ids = new int[0];

    public static void setUp(SQLiteDatabase database) {
    }
}
