package ru.vellavio.mailnews.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

/**
 * The older OrmLite calls the mailnews database helpers make, on the OrmLite the project builds with: the constructor
 * that takes the "cancel queries" flag, and a connection source whose read-only connection needs no table name
 * (Android's source ignores it).
 */
public abstract class LegacyOrmLiteHelper extends OrmLiteSqliteOpenHelper {

    public static class LegacyConnectionSource extends AndroidConnectionSource {
        public LegacyConnectionSource(SQLiteOpenHelper helper) {
            super(helper);
        }

        public DatabaseConnection getReadOnlyConnection() throws SQLException {
            return getReadOnlyConnection(null);
        }

        public DatabaseConnection getReadWriteConnection() throws SQLException {
            return getReadWriteConnection(null);
        }
    }

    public LegacyOrmLiteHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                               int databaseVersion, boolean cancelQueriesEnabled) {
        super(context, databaseName, factory, databaseVersion);
        this.cancelQueriesEnabled = cancelQueriesEnabled;
        this.connectionSource = new LegacyConnectionSource(this);
    }

    @Override
    public LegacyConnectionSource getConnectionSource() {
        super.getConnectionSource();
        return (LegacyConnectionSource) connectionSource;
    }
}
