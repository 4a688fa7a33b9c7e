package ru.pelraro.mailnews.arch.repository;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.mailnews.arch.models.ArticleImage;

/**
 * The article images saved to the device: each image's url with the content Uri it was saved
 * under, kept for the process. getUri gives the Uri only while the saved image still exists.
 */
public class ArticleImageRepository {

    private static final Map<String, Uri> SAVED = new HashMap<>();

    private final ContentResolver contentResolver;

    public ArticleImageRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void save(List<ArticleImage> images) {
        synchronized (SAVED) {
            for (ArticleImage image : images) {
                SAVED.put(image.getUrl(), image.getContentUri());
            }
        }
    }

    /** The Uri the image of the url was saved under, or null when it was not saved or is gone. */
    public Uri getUri(String url) {
        final Uri uri;
        synchronized (SAVED) {
            uri = SAVED.get(url);
        }
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? uri : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
