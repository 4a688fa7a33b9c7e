package ru.pelraro.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves the photo shown as a JPEG in the app's pictures folder, named after the last part of its
 * url; no photo, too little free space or a write error gives no file. The callback gets the
 * file's path (or null) on the main thread.
 */
final class GallerySaveBitmapTask extends AsyncTask<Void, Void, String> {
	final Gallery activity;
	final GallerySaveResultCallback callback;
	final String url;
	final Bitmap bitmap;

	GallerySaveBitmapTask(final Gallery gallery, final GallerySaveResultCallback callback, final String url,
			final Bitmap bitmap) {
		activity = gallery;
		this.callback = callback;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	protected final String doInBackground(final Void... params) {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (bitmap == null || bitmap.isRecycled() || dir == null || (!dir.exists() && !dir.mkdirs())
				|| Gallery.getAvailableBytes(dir.getPath()) < bitmap.getByteCount()) {
			return null;
		}
		File file = new File(dir, fileName(url));
		try (OutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getPath() : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(final String path) {
		callback.onResult(path);
	}

	/** "http://host/a/photo.png" gives "photo.jpg"; no name in the url gives "photo.jpg". */
	static String fileName(final String url) {
		String name = url == null ? null : Uri.parse(url).getLastPathSegment();
		if (name == null || name.isEmpty()) {
			name = "photo";
		}
		int dot = name.lastIndexOf('.');
		return (dot > 0 ? name.substring(0, dot) : name) + ".jpg";
	}
}
