// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (obfuscated name n1.e_2), wrapping the real
// helper (a); b_2 = its Configuration, c_2 = its Factory (a(configuration) = create).
package n1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class e_2 {

    public final SupportSQLiteOpenHelper a;

    public e_2(SupportSQLiteOpenHelper helper) {
        this.a = helper;
    }

    public static final class b_2 {

        public final SupportSQLiteOpenHelper.Configuration a;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // allowDataLossOnRecovery is always false here, whereas the real Configuration lets a
            // caller set it.
            this.a = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    public static final class c_2 {

        public final SupportSQLiteOpenHelper.Factory real;

        public c_2(SupportSQLiteOpenHelper.Factory factory) {
            this.real = factory;
        }

        public e_2 a(b_2 configuration) {
            return new e_2(real.create(configuration.a));
        }
    }
}
