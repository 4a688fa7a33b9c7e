/*
 * News block variant built on a layout without an image; binding comes from NewsBlocWidget, and
 * forceChangeText throws a checked Throwable, so callers must catch it.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.pelraro.contentapps.engine.LayoutRes;

public class NewsBlocWidget$NewsBlocWidgetNoImage extends NewsBlocWidget {
	public NewsBlocWidget$NewsBlocWidgetNoImage(Context context) {
		super(context);
	}

	@Override
	public final View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(LayoutRes.newsbloc_no_image, null);
	}

	@Override
	public final void forceChangeText() throws Throwable {
		throw new Throwable();
	}
}
