/*
 * Click listener that forwards a button tap to the settings activity's back handling, so the
 * button behaves like the system back key.
 */
package ru.pelraro.activity;

import android.view.View;

final class BackButtonListener implements View.OnClickListener
{
	final SettingsAlphaBanners activity;
	
	BackButtonListener(final SettingsAlphaBanners settingsActivity)
    {
		activity = settingsActivity;
	}
	
	@Override
	public final void onClick(final View v) 
    {
		activity.onBackPressed();
	}
}
