package ru.pelraro.webimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images in the background: the file is downloaded into the disk cache (once), decoded
 * (scaled down to desiredSize when set) and handed to the listener on the main thread.
 * A request cancelled before delivery is still handed back, marked canceled, so its listener can
 * free what was loaded.
 */
public class ImageDownloader {

	public interface OnImageLoad {
		void onImageLoad(LoadBitmap lb);
	}

	public static class LoadBitmap {
		public final String url;
		final OnImageLoad listener;
		public Object userParam;
		public Object userParam2;
		public int userInt;
		public Point desiredSize;
		public volatile boolean canceled;
		public boolean success;
		public Bitmap bitmap;

		public LoadBitmap(String url, OnImageLoad listener) {
			this.url = url;
			this.listener = listener;
		}
	}

	private final DiskCache cache;
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<LoadBitmap> pending = new ArrayList<LoadBitmap>();

	public ImageDownloader(String cacheDir, String externalDir) {
		File dir = new File(cacheDir);
		if (!dir.mkdirs() && !dir.isDirectory() && externalDir != null) cacheDir = externalDir;
		cache = new DiskCache(cacheDir);
	}

	public File getCachedFile(String url) {
		return new File(cache.pathFor(url));
	}

	public void loadImage(final LoadBitmap lb) {
		synchronized (pending) {
			pending.add(lb);
		}
		executor.execute(new Runnable() {
			public void run() {
				if (!lb.canceled) {
					try {
						lb.bitmap = decode(download(lb.url), lb.desiredSize);
					} catch (Throwable e) {
						lb.bitmap = null;
					}
					lb.success = lb.bitmap != null;
				}
				mainHandler.post(new Runnable() {
					public void run() {
						synchronized (pending) {
							pending.remove(lb);
						}
						lb.listener.onImageLoad(lb);
					}
				});
			}
		});
	}

	/** Cancels every request not yet delivered whose userParam is the given object. */
	public void cancelByUserParam(Object userParam) {
		synchronized (pending) {
			for (LoadBitmap lb : pending)
				if (lb.userParam == userParam) lb.canceled = true;
		}
	}

	private File download(String url) throws Exception {
		File file = getCachedFile(url);
		if (file.isFile()) return file;
		File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
		HttpURLConnection c = ConnectionFactory.DEFAULT.openConnection(new URL(url));
		try {
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = c.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
			} finally {
				out.close();
				in.close();
			}
		} finally {
			c.disconnect();
		}
		synchronized (cache) {
			if (file.isFile()) {
				part.delete();
				return file;
			}
			if (!part.renameTo(file)) return null;
			cache.addFile(file.getPath());
		}
		return file;
	}

	private static Bitmap decode(File file, Point size) {
		if (file == null) return null;
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (size != null) {
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), o);
			int sample = 1;
			while (o.outWidth / (sample * 2) >= size.x && o.outHeight / (sample * 2) >= size.y) sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
		}
		return BitmapFactory.decodeFile(file.getPath(), o);
	}
}
