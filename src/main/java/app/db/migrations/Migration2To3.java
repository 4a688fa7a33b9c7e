/*
 * Passes 2 and 3 to the superclass constructor and, in a, hands the database object a statement
 * that creates the favorite_news table keyed by newsid.
 */
package app.db.migrations;

import j1.b_2;
import n1.c_2;

public class Migration2To3 extends b_2 {
    public Migration2To3() {
        super(2,3);
    }

    @Override
    public void a(c_2 database) {
        // IF NOT EXISTS keeps the statement from failing on a database where favorite_news already
        // exists.
        database.s("CREATE TABLE IF NOT EXISTS `favorite_news` (`newsid` INTEGER NOT NULL, `image_A` TEXT, `image_C` TEXT, `image_full` TEXT, `itemtype` INTEGER, `preview` TEXT, `pubdate` INTEGER, `rubricname` TEXT, `source` TEXT, `title` TEXT, PRIMARY KEY(`newsid`))");
    }
}
