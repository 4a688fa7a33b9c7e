/*
 * Shows currency data in a pull-to-refresh list with no footer, loaded by CurrencyLoader. The
 * fragment registers with RefreshLoadHelper.CURRENCY under id 0, checks isCaptured before starting
 * a load so that loads for this id do not overlap, and refreshes its adapter when a refresh ends
 * with code 0.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;

import ru.vellavio.mailnews.loaders.CurrencyLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.mailnews.adapters.CurrencyAdapter;

public class CurrencyFragment extends PullToRefreshBaseFragment {

	/**
	 * Key in RefreshLoadHelper.CURRENCY; CurrencyNewsFragment uses 1 on the same helper.
	 */
	private static final Long FRAGMENT_ID = 0l;
	private CurrencyAdapter adapter;

	public static CurrencyFragment newInstance(int mode, Bundle savedState) {
		CurrencyFragment f = new CurrencyFragment();

		Bundle b = new Bundle();
		b.putBundle("savedState", savedState);
		b.putInt("mode", mode);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showFooter(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new CurrencyAdapter(getActivity());
		setAdapter(adapter);
		RefreshLoadHelper.CURRENCY.addObserver(FRAGMENT_ID, this);
	}

	@Override
	public void onLastItemVisible() {
		// загрузка данных при последнем прочитанном элементе
		// подгрузка при 1 элементе в БД (0 уже прочитан и не учитывается)
		if (adapter != null && adapter.data != null && adapter.getCount() == 1 && !RefreshLoadHelper.CURRENCY.isCaptured(FRAGMENT_ID)) {
			onRefresh();
		}
	}

	@Override
	public void onNewsRefresh(boolean start, int code) {
		super.onNewsRefresh(start, code);
		// Code 0 is the only end code that re-reads the adapter; other codes leave the shown data
		// as it is.
		if (!start && code == 0) {
			adapter.refresh();
		}
	}

	public String getPrefix() {
		// Mode followed by the id, e.g. mode 2 gives "20".
		String prefix = String.valueOf(getMode()) + FRAGMENT_ID;
		return prefix;
	}

	@Override
	public void onRefresh() {
		if (!RefreshLoadHelper.CURRENCY.isCaptured(FRAGMENT_ID)) {
			new CurrencyLoader().execute();
		}
	}

	public void validateAdapter() {
		// Fewer than two rows means no unread data (row 0 is counted as read), so the adapter is
		// re-read.
		if (adapter != null && adapter.getCount() < 2)
			adapter.refresh();
	}

}
