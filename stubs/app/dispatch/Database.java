// Stand-in for androidx.room.RoomDatabase under its recovered name app.dispatch.Database (the same
// database as dispatch.Database).
package app.dispatch;

public abstract class Database extends dispatch.Database {
}
