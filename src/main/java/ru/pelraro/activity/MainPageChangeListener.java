package ru.pelraro.activity;

import androidx.viewpager.widget.ViewPager;

/** The main screen's pager: the page shown is kept as the news section's position in the section history. */
final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final Main activity;

	MainPageChangeListener(final Main main) {
		activity = main;
	}

	@Override
	public final void onPageSelected(final int position) {
		Main.updateNewsPosition(activity, position);
	}
}
