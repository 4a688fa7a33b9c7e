// Stand-in for androidx.room.RoomDatabase under its recovered name dispatch.Database: Room's own database;
// prepareTransaction() = assertNotSuspendingTransaction, compileStatement gives the statement under its
// recovered name.
package dispatch;

public abstract class Database extends androidx.room.RoomDatabase {

    public void prepareTransaction() {
        assertNotSuspendingTransaction();
    }

    @Override
    public sqlite.LeaderboardType compileStatement(String sql) {
        return new sqlite.LeaderboardType(super.compileStatement(sql));
    }
}
