/*
 * Forwards a click to a wrapped listener, but always hands it the action bar's back image as the
 * view, whatever view was actually clicked.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;

final class ActionBarClickWrapper implements View.OnClickListener {

	final ActionBar actionBar;
	final View.OnClickListener listener;
	
	ActionBarClickWrapper(final ActionBar actionBar, final View.OnClickListener listener)
	{
		this.actionBar = actionBar;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View view) {
		listener.onClick(actionBar.menuButtons.backImage);
	}


}
