/*
 * Passes 3 and 4 to the superclass; a adds a nullable url column to favorite_news.
 */
package app.db.migrations;

import j1.b_2;
import n1.c_2;

public class Migration3To4 extends b_2 {
    public Migration3To4() {
        super(3,4);
    }

    @Override
    public void a(c_2 database) {
        database.s("ALTER TABLE `favorite_news` ADD COLUMN `url` TEXT DEFAULT NULL");
    }
}
