/*
 * Passes 4 and 5 to the superclass; a adds an is_hidden column to favorite_news.
 */
package app.db.migrations;

import j1.b_2;
import n1.c_2;

public class Migration4To5 extends b_2 {

    public Migration4To5() {
        super(4,5);
    }

    @Override
    public void a(c_2 database) {
        // Rows that already exist get 0 from the default.
        database.s("ALTER TABLE `favorite_news` ADD COLUMN `is_hidden` INTEGER NOT NULL DEFAULT 0");
    }
}
