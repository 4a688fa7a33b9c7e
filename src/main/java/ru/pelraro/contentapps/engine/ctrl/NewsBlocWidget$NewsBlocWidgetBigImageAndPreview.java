/*
 * News block variant whose layout shows a big image with title and date; all binding and image
 * handling come from NewsBlocWidget, and forceChangeText is not supported here.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.pelraro.contentapps.engine.LayoutRes;

public class NewsBlocWidget$NewsBlocWidgetBigImageAndPreview extends NewsBlocWidget {
	public NewsBlocWidget$NewsBlocWidgetBigImageAndPreview(Context context) {
		super(context);
	}

	@Override
	public final View inflateLayout(LayoutInflater inflater) {
		// Inflated without a parent; the base init adds the returned root as its child.
		return inflater.inflate(LayoutRes.newsbloc_big_image_with_title_and_date,
				null);
	}

	@Override
	public final void forceChangeText() {
		throw new RuntimeException(
				"forceChangeText not working for NewsBlocBigImageAndPreview");
	}
}
