/*
 * Decodes Base64 text to bytes and saves them under a given file name in the shared Download
 * folder, as a Callable that returns Unit. On API 29 and later the target URI comes from a
 * MediaStore insert; before that it is a plain file path. Both kinds of URI are written through
 * the ContentResolver. A missing URI or stream ends in IllegalStateException.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class Base64FileSaver implements Callable {
    public final String base64;
    public final Context context;
    public final String filename;

    public Base64FileSaver(Context context, String filename, String base64) {
        this.context = context;
        this.filename = filename;
        this.base64 = base64;
    }

    // Decodes the Base64 data and writes it to Downloads under the given file name.
    @Override
    public final Object call() throws IOException {
        Uri uri;
        // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw before the file is created,
        // and the whole decoded array is held in memory.
        byte[] data = Base64.decode(base64, 0);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // These are the MediaStore display name and relative path columns, which place the new
            // entry under Download.
            values.put("_display_name", filename);
            values.put("relative_path", "Download");
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            // Before API 29 the file URI points straight into the public Download directory.
            uri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory("Download"), filename));
        }

        if (uri == null) {
            throw new IllegalStateException("Can't create file");
        } else {
            // openOutputStream accepts both content and file URIs, so one write path serves both
            // branches.
            OutputStream stream = context.getContentResolver().openOutputStream(uri);
            if (stream == null) {
                throw new IllegalStateException("Can't open file");
            } else {
                stream.write(data);
                stream.close();
                return Unit.INSTANCE;
            }
        }
    }
}
