/*
 * Runs SQL that creates the user_selected_rubrics table: one row per rubricId, the primary key,
 * with a required integer position. It passes 1 and 2 to the b_2 constructor.
 */
package app.migrations;

import kotlin.jvm.internal.Intrinsics;

import j1.b_2;

import n1.c_2;

public final class UserSelectedRubricsMigration extends b_2 {
    public UserSelectedRubricsMigration() {
        super(1, 2);
    }

    @Override
    public void a(c_2 database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS lets the statement run on a database that already has the table without
        // failing.
        database.s("CREATE TABLE IF NOT EXISTS `user_selected_rubrics` (`rubricId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`rubricId`))");
    }
}
