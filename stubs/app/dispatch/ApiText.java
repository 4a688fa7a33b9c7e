// Stand-in for androidx.room.EntityInsertionAdapter under its recovered name app.dispatch.ApiText: bind(),
// then insert() one entity or insertAll() a list through the shared insert statement.
package app.dispatch;

import androidx.room.RoomDatabase;

import app.dispatch.sqlite.SqlStatement;

public abstract class ApiText<T> extends NetworkInfo {

    public ApiText(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T entity);

    public final void insert(T entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final void insertAll(Iterable<? extends T> entities) {
        SqlStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
