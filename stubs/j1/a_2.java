// Stand-in for androidx.room.migration.AutoMigrationSpec (obfuscated name j1.a_2).
package j1;

public interface a_2 extends androidx.room.migration.AutoMigrationSpec {
}
