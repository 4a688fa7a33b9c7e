/*
 * Moves favorites from a legacy SQLite database file into the current favorites store and then
 * deletes the legacy file. migrate() returns true at once when the file is missing. Otherwise it
 * reads every row of the favbloc table, turns each row into a FavNewsItem with toFavorite, and
 * inserts them all in one batch through FavNewsDao. Only after that does it close the helper and
 * delete the file. onCreate and onUpgrade do nothing, so the helper only reads a file that already
 * exists.
 */
package app.favorites

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.collect.describe
import logging.LoggerRegistry

class FavoriteMigrationHelper(private val context: Context,
                              private val actualDBDAO: FavNewsDao
) : SQLiteOpenHelper(context, FAVORITES_DB_NAME,
        null, FAVORITES_DATABASE_VERSION) {

    companion object{
        private const val FAVORITES_DATABASE_VERSION = 8
        private const val FAVORITES_DB_NAME = "favorites.db"
        private const val TABLE_FAVBLOC_NAME = "favbloc"
        private const val TAG = "FavoriteMigrationHelper"
    }

    suspend fun migrate() : Boolean {
        var result = true
        // Without this check, readableDatabase would create an empty database file, so a missing
        // legacy file counts as a successful migration.
        if(!context.databaseList().contains(FAVORITES_DB_NAME)){
            return result
        }
        var cursor: Cursor? = null
        try {
            val db = readableDatabase
            cursor = db?.query(TABLE_FAVBLOC_NAME, null, null,
                    null, null, null, null, null)
            // A null cursor or an empty table still deletes the legacy file and leaves result
            // true.
            if (cursor != null && cursor.moveToFirst()) {
                val items = ArrayList<FavNewsItem>()
                do {
                    val contentValues = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(cursor, contentValues)
                    items.add(contentValues.toFavorite())
                } while (cursor.moveToNext())
                // The insert runs before the file is deleted, so if it throws, the catch runs and
                // the legacy file stays for a later attempt.
                actualDBDAO.insert(items.toTypedArray())                   //next drop old DB
                LoggerRegistry.loggers?.forEach { it.info(TAG, "Favorites success migrated") }
                close()
                context.deleteDatabase(FAVORITES_DB_NAME)
                result = items.isNotEmpty()
            } else {
                close()
                context.deleteDatabase(FAVORITES_DB_NAME)
            }
        } catch (e: Exception) {
            // A missing favbloc table is logged as success and result stays true; any other
            // exception sets result to false.
            if((e.message ?: "").contains("no such table")){
                LoggerRegistry.loggers?.forEach { it.info(TAG, "no table with legacy favorites; migration success") }
            } else {
                val msg = "Error while read legacy favorites: " + e.describe()
                LoggerRegistry.loggers?.forEach { it.error(TAG, msg, null) }
                result = false
            }
        } finally{
            if (cursor != null && !cursor.isClosed){
                cursor.close()
            }
            // Runs on every path, including after an exception, so the helper's connection is
            // always released.
            close()
        }
        return result
    }

    private fun ContentValues.toFavorite(): FavNewsItem{
        // The id falls back to the newsid column when itemid is absent or null.
        val id = this.getAsLong("itemid") ?: this.getAsLong("newsid")
        val image_A = this.getAsString("image_A")
        val image_C = this.getAsString("image_C")
        val image_full = this.getAsString("image_full")
        val itemType = this.getAsInteger("itemtype")
        val preview = this.getAsString("preview")
        // Integer division turns milliseconds into whole seconds, for example 1999 becomes 1.
        val pubDate =  this.getAsLong("pubdate")?.let {
            it / 1000
        }
        val rubricName = this.getAsString("rubricname")
        val source = this.getAsString("source")
        val title = this.getAsString("title")

        return FavNewsItem(id, image_A, image_C, image_full, itemType,
                preview, pubDate, rubricName, source, title, null, false)
    }

    /**
     * No schema is ever created here, because the helper exists only to read an existing file.
     */
    override fun onCreate(database: SQLiteDatabase?) {
        //pass
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        //pass
    }
}
