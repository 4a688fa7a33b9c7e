/*
 * Keeps three font-size toggles exclusive. When one is checked, it becomes unclickable so a second
 * tap cannot uncheck it, and the other two are unchecked and made clickable. Only its indicator is
 * shown, the selector's fontSizeIndex is set and the observer is told.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.view.View;
import android.widget.CompoundButton;

final class FontCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FontSelector selector;

	FontCheckListener(FontSelector selector) {
		super();
		this.selector = selector;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// Unchecked events are ignored, so any callback caused by the setChecked(false) calls
		// below ends here.
		if (!checked) {
			return;
		}

		// The button tag must be an Integer 0, 1 or 2 for small, medium or big. Any other value
		// leaves the state as it is but still notifies the observer with the old index.
		switch ((Integer) button.getTag()) {
		case 0:
			selector.smallLetter.setClickable(false);
			selector.medLetter.setClickable(true);
			selector.bigLetter.setClickable(true);
			selector.medLetter.setChecked(false);
			selector.bigLetter.setChecked(false);
			selector.smallLetterSelector.setVisibility(View.VISIBLE);
			selector.medLetterSelector.setVisibility(View.INVISIBLE);
			selector.bigLetterSelector.setVisibility(View.INVISIBLE);
			selector.fontSizeIndex = 0;
			break;
		case 1:
			selector.smallLetter.setClickable(true);
			selector.medLetter.setClickable(false);
			selector.bigLetter.setClickable(true);
			selector.smallLetter.setChecked(false);
			selector.bigLetter.setChecked(false);

			selector.smallLetterSelector.setVisibility(View.INVISIBLE);
			selector.medLetterSelector.setVisibility(View.VISIBLE);
			selector.bigLetterSelector.setVisibility(View.INVISIBLE);
			selector.fontSizeIndex = 1;
			break;
		case 2:
			selector.smallLetter.setClickable(true);
			selector.medLetter.setClickable(true);
			selector.bigLetter.setClickable(false);
			selector.smallLetter.setChecked(false);
			selector.medLetter.setChecked(false);

			selector.smallLetterSelector.setVisibility(View.INVISIBLE);
			selector.medLetterSelector.setVisibility(View.INVISIBLE);
			selector.bigLetterSelector.setVisibility(View.VISIBLE);
			selector.fontSizeIndex = 2;

			break;

		}
		if (selector.fontChangeObserver != null) {
			selector.fontChangeObserver.onFontChanged(selector, selector.fontSizeIndex);
		}
	}
}
