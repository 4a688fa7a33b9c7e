// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its recovered name sqlite.LeaderboardType:
// a compiled statement, every call handed to the real one (a); addBatch() = executeInsert of the rows bound.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public class LeaderboardType implements SupportSQLiteStatement {

    public final SupportSQLiteStatement a;

    public LeaderboardType(SupportSQLiteStatement statement) {
        this.a = statement;
    }

    @Override
    public void execute() {
        a.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return a.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return a.executeInsert();
    }

    /**
     * SupportSQLiteStatement has no addBatch; this one runs executeInsert at once with the current
     * bindings and drops the row id it returns.
     */
    public void addBatch() {
        a.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return a.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return a.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        a.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        a.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        a.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        a.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        a.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        a.clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        a.close();
    }
}
