/*
 * Keeps two SQLite tables: ad sections stored as Java-serialized blobs keyed by their list index,
 * and statistic events keyed by an autoincrement id. Sections are only ever written as a whole
 * list by replaceSections, which empties the table and re-inserts every section in one
 * transaction, so getSections returns them in the saved order. updateBanners is a
 * read-modify-write over that list: it deserializes all sections, swaps matching banners in memory
 * and rewrites the table only when something matched. Every public method is synchronized on the
 * helper, so these steps don't interleave with another synchronized call on the same instance.
 */
package ru.pelraro.fenvelia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.fenvelia.entities.Section;
import ru.pelraro.fenvelia.entities.StatisticEvent;

/**
 * Storage of the ad sections (kept whole, in their order) and of the statistic events waiting to be sent.
 */
public class FenveliaDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "fenvelia.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_SECTIONS = "sections";
    private static final String TABLE_STATISTICS = "statistics";

    public FenveliaDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // position is the primary key holding the list index, 0 to n-1, so two rows can't claim
        // the same slot.
        db.execSQL("CREATE TABLE " + TABLE_SECTIONS + " (position INTEGER PRIMARY KEY, data BLOB NOT NULL)");
        // AUTOINCREMENT gives each inserted event a new id, which getStatistics hands back and
        // which saveStatistic and deleteStatistic use to target the row.
        db.execSQL("CREATE TABLE " + TABLE_STATISTICS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, timestamp INTEGER, count INTEGER)");
    }

    /**
     * Empty, so a version change leaves the existing tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveStatistic(StatisticEvent event) {
        ContentValues values = new ContentValues();
        values.put("url", event.getUrl());
        values.put("timestamp", event.getTimestamp());
        values.put("count", event.getCount());
        // A negative id marks an event never stored, which is inserted as a new row; any other id
        // overwrites that row, and an id with no row changes nothing.
        if (event.getId() < 0) {
            getWritableDatabase().insert(TABLE_STATISTICS, null, values);
        } else {
            getWritableDatabase().update(TABLE_STATISTICS, values, "id = ?", new String[]{String.valueOf(event.getId())});
        }
    }

    public synchronized List<StatisticEvent> getStatistics() {
        List<StatisticEvent> events = new ArrayList<>();
        // Rows come back in id order, which is insertion order; the cursor reads columns by index,
        // so the projection's order and the getters must stay in step.
        try (Cursor cursor = getReadableDatabase().query(TABLE_STATISTICS, new String[]{"id", "url", "timestamp", "count"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                events.add(new StatisticEvent(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        }
        return events;
    }

    public synchronized void deleteStatistic(StatisticEvent event) {
        getWritableDatabase().delete(TABLE_STATISTICS, "id = ?", new String[]{String.valueOf(event.getId())});
    }

    public synchronized void replaceSections(List<Section> sections) {
        SQLiteDatabase db = getWritableDatabase();
        // If serializing any section throws, endTransaction runs without setTransactionSuccessful
        // and the delete is rolled back, so the old sections stay; an empty list leaves the table
        // empty.
        db.beginTransaction();
        try {
            db.delete(TABLE_SECTIONS, null, null);
            for (int i = 0; i < sections.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("position", i);
                values.put("data", toBytes(sections.get(i)));
                db.insert(TABLE_SECTIONS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized List<Section> getSections() {
        List<Section> sections = new ArrayList<>();
        // Sorting by position restores the order of the list that was last saved.
        try (Cursor cursor = getReadableDatabase().query(TABLE_SECTIONS, new String[]{"data"}, null, null, null, null,
                "position")) {
            while (cursor.moveToNext()) {
                sections.add(fromBytes(cursor.getBlob(0)));
            }
        }
        return sections;
    }

    /**
     * Stores the banner's new state in place of the stored banner with its id; false when none is stored.
     */
    public synchronized boolean hasBanner(Banner banner) {
        // Any count above zero is true.
        return updateBanners(banner) > 0;
    }

    /**
     * Stores each banner's new state in place of the stored banner with its id; returns how many were found.
     */
    public synchronized int updateBanners(Banner... banners) {
        // The sections are fresh deserialized copies, so banner changes reach storage only through
        // replaceSections below. Example: two banners passed, the first matching one slot in a
        // section's banners and one in its subitems, the second matching none, gives found = 2 and
        // one rewrite.
        List<Section> sections = getSections();
        int found = 0;
        for (Banner banner : banners) {
            for (Section section : sections) {
                found += replace(section.getBanners(), banner) + replace(section.getSubitems(), banner);
            }
        }
        // When nothing matched, the table is not rewritten.
        if (found > 0) {
            replaceSections(sections);
        }
        return found;
    }

    private static int replace(List<Banner> banners, Banner banner) {
        int found = 0;
        for (int i = 0; i < banners.size(); i++) {
            String id = banners.get(i).getBannerId();
            // Every matching slot is replaced, not only the first; a stored banner with a null id
            // never matches, and neither does a passed banner with a null id.
            if (id != null && id.equals(banner.getBannerId())) {
                banners.set(i, banner);
                found++;
            }
        }
        return found;
    }

    /**
     * Java serialization: a Section holding anything not serializable makes writeObject throw, and
     * that IOException is rethrown unchecked.
     */
    private static byte[] toBytes(Section section) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(section);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * A blob that can't be read back becomes an IllegalStateException, which getSections passes
     * on; an object of another class fails the cast with ClassCastException.
     */
    private static Section fromBytes(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Section) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
