// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its recovered name
// app.dispatch.sqlite.SqlStatement (the same statement as sqlite.LeaderboardType).
package app.dispatch.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public class SqlStatement extends sqlite.LeaderboardType {

    public SqlStatement(SupportSQLiteStatement statement) {
        super(statement);
    }
}
