// Stand-in for androidx.room.RoomOpenHelper (obfuscated name app.dispatch.d0_2): the open-helper callback
// that creates, migrates and validates the schema through its delegate. a_2 = RoomOpenHelper.Delegate with
// a = createAllTables, b = dropAllTables, c = onCreate, d = onOpen, e = onPostMigrate, f = onPreMigrate,
// g = onValidateSchema, each given the database as n1.c_2; b_2 = ValidationResult.
package app.dispatch;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class d0_2 extends RoomOpenHelper {

    public d0_2(n_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        public a_2(int version) {
            super(version);
        }

        public abstract void a(n1.c_2 db);

        public abstract void b(n1.c_2 db);

        public abstract void c(n1.c_2 db);

        public abstract void d(n1.c_2 db);

        public abstract void e(n1.c_2 db);

        public abstract void f(n1.c_2 db);

        public abstract b_2 g(n1.c_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new n1.c_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new n1.c_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new n1.c_2(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new n1.c_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e(new n1.c_2(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new n1.c_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new n1.c_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {

        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
