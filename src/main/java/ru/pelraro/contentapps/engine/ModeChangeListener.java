/*
 * Translates a chooser position into a share mode for the wrapped listener and reports its
 * failures with a toast.
 */
package ru.pelraro.contentapps.engine;

import android.util.Log;

import ru.pelraro.ctrl.OnChooserItemListener;
import ru.pelraro.mailnews.Utils;

final class ModeChangeListener implements OnChooserItemListener {
	final ArticleSharer owner;
	final OnChooserItemListener listener;
	
	ModeChangeListener(ArticleSharer owner, OnChooserItemListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void onItemSelected(int selected) {
		int mode = 0;
		// Position 0 gives mode 3 only when owner.shareType is nonzero, and 0 otherwise. Positions
		// 1, 2 and 3 map to modes 4, 2 and 1. Any other position gives 0.
		switch (selected) {
		case 0: if (owner.shareType != 0) { mode = 3; } break;
		case 1: mode = 4; break; 
		case 2: mode = 2; break;
		case 3: mode = 1; break;
		}
		
		try {
			listener.onItemSelected(mode);
		} catch (IllegalStateException e) {
			try {
				Utils.showToast(owner.context, owner.context.getString(ResourceIds.error_standart));
			} catch (NullPointerException npe) {
				Log.e(ArticleSharer.class.getSimpleName(), "Bad context");
			}
		}
	}
}
