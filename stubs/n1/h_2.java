// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (obfuscated name n1.h_2; n1.f_2 is the program it
// extends with the bind calls), delegating to the real statement: w() = executeUpdateDelete.
package n1;

import androidx.sqlite.db.SupportSQLiteStatement;

public class h_2 extends f_2 {

    public h_2(SupportSQLiteStatement statement) {
        super(statement);
    }

    public int w() {
        return a.executeUpdateDelete();
    }
}
