/*
 * An ImageView that an image cache fills by URL: setWebImage clears the old image, records the new
 * URL and shows the bitmap. Clearing passes the old bitmap to the cache's recycleBitmap. Detaching
 * from the window clears the image and unregisters the view from the cache. A listener, if set, is
 * told each time an image goes through the public setters.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.WebImage;
import ru.pelraro.mailnews.widgets.ImageReadyListener;

public class WebImageView extends ImageView implements WebImage {

	private String url;
	private ImageReadyListener imageBitmapListener;

	private boolean bitmapLoaded = false;

	public WebImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public WebImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public WebImageView(final Context context) {
		super(context);
	}

	public void setOnImageBitmapListener(final ImageReadyListener imageBitmapListener) {
		this.imageBitmapListener = imageBitmapListener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		clearImage();
		ImageCacheFactory.unregister(this);
	}

	@Override
	public void setWebImageUrl(final String imageUrl) {
		this.url = imageUrl;
	}

	@Override
	public final String getWebImageUrl() {
		return url;
	}

	@Override
	public void setWebImage(final String imageUrl, final Bitmap bitmap) {
		// clearImage must run first because it nulls the URL and recycles the previous bitmap;
		// setting the URL before it would lose the new URL.
		clearImage();
		setWebImageUrl(imageUrl);
		setImageBitmap(bitmap);

		if (bitmap != null) {
			bitmapLoaded = true;
		}
	}

	@Override
	public void setEmptyImage() {
		// Calling this always throws AssertionError.
		throw new AssertionError("Method hasn't overrided");
	}

	@Override
	public final Drawable getEmptyImage() {
		return null;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (imageBitmapListener != null) {
			imageBitmapListener.onImageReady();
		}

		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (imageBitmapListener != null) {
			imageBitmapListener.onImageReady();
		}

		super.setImageBitmap(bm);
	}

	private void clearImage() {
		bitmapLoaded = false;

		final Drawable d = getDrawable();
		// Only bitmap-backed drawables go to the cache for recycling; other drawables are just
		// dropped.
		if (d != null && d instanceof BitmapDrawable) {
			final Bitmap b = ((BitmapDrawable) d).getBitmap();
			if (b != null) {
				ImageCacheFactory.INSTANCE.recycleBitmap(b);
			}
		}

		url = null;
		// Calls the super version, so clearing does not notify the image-ready listener.
		super.setImageBitmap(null);
	}
}
