// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (obfuscated name n1.c_2), delegating to the real
// database (a): s(sql) = execSQL, U(sql, args) = execSQL with bind arguments, x(sql) = compileStatement, i() = getAttachedDbs.
package n1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class c_2 {

    public final SupportSQLiteDatabase a;

    public c_2(SupportSQLiteDatabase database) {
        this.a = database;
    }

    public void s(String sql) {
        a.execSQL(sql);
    }

    public void U(String sql, Object[] bindArgs) {
        a.execSQL(sql, bindArgs);
    }

    public java.util.List<android.util.Pair<String, String>> i() {
        return a.getAttachedDbs();
    }

    public f_2 x(String sql) {
        return new f_2(a.compileStatement(sql));
    }
}
