// Stand-in for androidx.room.util.DBUtil (obfuscated name k1.c_2): a(db) = dropFtsSyncTriggers.
package k1;

import androidx.room.util.DBUtil;

public final class c_2 {

    private c_2() {
    }

    public static void a(n1.c_2 db) {
        DBUtil.dropFtsSyncTriggers(db.a);
    }
}
