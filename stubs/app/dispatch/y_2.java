// Stand-in for androidx.room.RoomDatabase (obfuscated name app.dispatch.y_2) as the generated database
// overrides it: e(configuration) = createOpenHelper, d() = createInvalidationTracker, h() = the required
// type converters, f(specs) = the auto migrations, g() = the required auto-migration specs; a_5 = the open
// database, g = the callbacks under this name (a(db) = onOpen), l(db) = internalInitInvalidationTracker.
package app.dispatch;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class y_2 extends Database {

    public volatile n1.c_2 a_5;

    public List<a_2> g;

    public abstract n1.e_2 e(n_2 configuration);

    public abstract InvalidationTracker d();

    public abstract Map<Class<?>, List<Class<?>>> h();

    public abstract List<j1.b_2> f(Map<Class<? extends j1.a_2>, j1.a_2> specs);

    public abstract Set<Class<? extends j1.a_2>> g();

    public final void l(n1.c_2 db) {
        mDatabase = db.a;
        internalInitInvalidationTracker(db.a);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new n_2(configuration)).a;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>(f((Map) specs));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) g();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not generated for this database");
    }

    public abstract static class a_2 {

        public abstract void a(n1.c_2 db);
    }
}
