package ru.pelraro.contentapps.engine.widgets;

import android.view.View;
import android.widget.ImageView;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

/**
 * The action bar's right-hand buttons (font size, share, overflow menu) and its offline mark.
 * The offline mark shows only where the bar asks for it and the network is not reachable.
 */
final class ActionBarButtons implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	final ImageView fontBtn;
	final ImageView shareBtn;
	final ImageView overflowMenuBtn;
	final View offlineMark;
	private boolean offlineShown;

	ActionBarButtons(final ActionBar actionBar) {
		fontBtn = (ImageView) actionBar.findViewById(ViewIds.ab_font);
		shareBtn = (ImageView) actionBar.findViewById(ViewIds.ab_share);
		overflowMenuBtn = (ImageView) actionBar.findViewById(ViewIds.ab_overflow);
		offlineMark = actionBar.findViewById(ViewIds.ab_offline);
	}

	void updateVisibility(boolean offline, boolean share, boolean font, boolean overflow) {
		offlineShown = offline;
		offlineMark.setVisibility(offline && !NetworkReachableChecker.INSTANCE.isReachable() ? View.VISIBLE : View.GONE);
		shareBtn.setVisibility(share ? View.VISIBLE : View.GONE);
		fontBtn.setVisibility(font ? View.VISIBLE : View.GONE);
		overflowMenuBtn.setVisibility(overflow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNetworkReachableChange(boolean state) {
		offlineMark.post(() -> offlineMark.setVisibility(offlineShown && !state ? View.VISIBLE : View.GONE));
	}
}
