// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (obfuscated name n1.f_2), delegating to the real
// statement (a): j0 = bindNull, O = bindLong, z = bindDouble, t = bindString, a0 = bindBlob.
package n1;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 {

    public final SupportSQLiteStatement a;

    public f_2(SupportSQLiteStatement statement) {
        this.a = statement;
    }

    public void j0(int index) {
        a.bindNull(index);
    }

    public void O(int index, long value) {
        a.bindLong(index, value);
    }

    public void z(int index, double value) {
        a.bindDouble(index, value);
    }

    public void t(int index, String value) {
        a.bindString(index, value);
    }

    public void a0(int index, byte[] value) {
        a.bindBlob(index, value);
    }
}
