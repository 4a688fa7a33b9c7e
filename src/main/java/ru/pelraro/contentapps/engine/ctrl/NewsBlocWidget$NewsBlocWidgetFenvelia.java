/*
 * Small-image news block that keeps all NewsBlocWidgetSmallImage behaviour, including banner and
 * video handling, and only swaps in its own layout.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ru.pelraro.contentapps.engine.LayoutRes;

public class NewsBlocWidget$NewsBlocWidgetFenvelia extends NewsBlocWidgetSmallImage {
	public NewsBlocWidget$NewsBlocWidgetFenvelia(Context context) {
		super(context);
	}

	@Override
	public final View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(LayoutRes.newsbloc_fenvelia, null);
	}
}
