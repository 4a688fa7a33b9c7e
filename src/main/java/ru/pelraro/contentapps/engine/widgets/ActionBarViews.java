/*
 * Looks up the action bar's menu, back and counter child views once by id and keeps them in public
 * fields. It switches between the main-menu and back-button states by posting a runnable to the
 * action bar, so the visibility changes are queued on that view.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.ViewIds;

final class ActionBarViews {
	
	public final void showMainMenu() {
		actionBar.post(new ShowMainMenuRunnable(this));
	}

	public final void showBackButton() {
		actionBar.post(new ShowBackButtonRunnable(this));
	}

	public ImageView mainMenuImage;
	public ImageView backImage;
	public FrameLayout counterFrame;
	public ImageView counterBackground;
	public TextView counterText;

	final ActionBar actionBar;

	public ActionBarViews(final ActionBar actionBar) {
		this.actionBar = actionBar;
		
		// The casts assume the layout holds these ids with these view types; an id that is not
		// found leaves its field null.
		mainMenuImage = (ImageView) actionBar.findViewById(ViewIds.main_menu);
		backImage = (ImageView) actionBar.findViewById(ViewIds.back);
		counterFrame = (FrameLayout) actionBar.findViewById(ViewIds.counter_frame);
		counterBackground = (ImageView) actionBar.findViewById(ViewIds.counter_background);
		counterText = (TextView) actionBar.findViewById(ViewIds.counter_text);
		
	}
}
