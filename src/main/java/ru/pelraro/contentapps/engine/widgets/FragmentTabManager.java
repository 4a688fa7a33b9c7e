package ru.pelraro.contentapps.engine.widgets;

import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;

/**
 * Ties a FragmentsTabHost to the activity whose fragments its tabs show.
 */
public class FragmentTabManager {

	final FragmentActivity activity;
	final TabHost tabHost;

	public FragmentTabManager(FragmentActivity activity, TabHost tabHost) {
		this.activity = activity;
		this.tabHost = tabHost;
	}
}
