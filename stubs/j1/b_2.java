// Stand-in for androidx.room.migration.Migration (obfuscated name j1.b_2): a(db) = migrate, given the
// database under its obfuscated name n1.c_2.
package j1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class b_2 extends androidx.room.migration.Migration {

    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(n1.c_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new n1.c_2(database));
    }
}
