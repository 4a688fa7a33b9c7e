/*
 * Serves the saved sign-in account to other apps through a content provider query. A query on the
 * path "/table1" returns a cursor with six named columns, filled from AuthStore.readAuth and
 * passed through PackageSignatureCipher.decrypt. Any other path gets a cursor with no columns.
 * Writes are not supported: insert and getType return null, and delete and update return 0.
 */
package ru.pelraro.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public abstract class AuthContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        if (isTablePath(url)) {
            return buildAuthCursor();
        }

        return emptyCursor();
    }

    private boolean isTablePath(Uri url) {
        // Only the path is compared, so any authority that reaches this provider matches when its
        // path is "/table1", the path every URI in ProviderUris ends with.
        return "/table1".equals(url.getPath());
    }

    private Cursor emptyCursor() {
        return new MatrixCursor(new String[]{});
    }

    private Cursor buildAuthCursor() {
        // These column names are the ones AuthStore.resolveAccount looks up on the reading side,
        // and that method reads only the first, fourth and sixth.
        MatrixCursor c = new MatrixCursor(new String[]{"lsjsjfv", "euhvbklxv", "fyeuwic", "safgfssa", "wieuhfus", "fdfdfb"});

        AuthStore.AuthAccount account = AuthStore.readAuth(getContext());

        // When nothing is saved the cursor has columns but no rows, so a reader's moveToFirst
        // returns false and it moves on.
        if (!account.isEmpty()) {
            // Columns two, three and five hold the host with a suffix appended, each passed
            // through the same conversion as the real fields.
            Object[] row = new Object[] {
                decryptField(account.host),
                decryptField(account.host +"f1"),
                decryptField(account.host +"f2"),
                decryptField(account.secret),
                decryptField(account.host +"f3"),
                decryptField(account.login) };

            c.addRow(row);
        }

        return c;
    }

    private String decryptField(String value) {
        return PackageSignatureCipher.decrypt(value, getContext());
    }

    @Override
    public String getType(Uri url) {
        return null;
    }

    @Override
    public Uri insert(Uri url, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri url, String where, String[] whereArgs) {
        return 0;
    }

    @Override
    public int update(Uri url, ContentValues values, String where, String[] whereArgs) {
        return 0;
    }
}
