package ru.pelraro.android.fenvelia;

import android.view.View;

/**
 * The close button: the user closes the shown section.
 */
final class FenveliaCloseClickListener implements View.OnClickListener {
	final Fenvelia fenvelia;

	FenveliaCloseClickListener(Fenvelia owner) {
		this.fenvelia = owner;
	}

	@Override
	public final void onClick(View view) {
		Fenvelia.closeByUser(fenvelia);
	}
}
