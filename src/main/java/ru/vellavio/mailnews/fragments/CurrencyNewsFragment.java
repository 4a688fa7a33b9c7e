/*
 * Lists currency-related news and opens a tapped item in the Article screen. Loads run through
 * CurrencyNewsLoader under id 1 of RefreshLoadHelper.CURRENCY, which the fragment joins as a live
 * observer and leaves in onDestroy. The adapter calls back when its data changes, and a new load
 * starts when fewer than two rows remain. Returning from a pause also starts a load, and a refresh
 * that ends with code 0 re-reads the adapter.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.vellavio.mailnews.loaders.CurrencyNewsLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.adapters.CurrencyNewsAdapter;

public class CurrencyNewsFragment extends PullToRefreshBaseFragment {

	private static final Long FRAGMENT_ID = 1l;

	private CurrencyNewsAdapter adapter;

	public static CurrencyNewsFragment newInstance(int mode, Bundle savedState) {
		CurrencyNewsFragment f = new CurrencyNewsFragment();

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
		adapter = new CurrencyNewsAdapter(getActivity(), new St.UniObserver() {

			@Override
			public int OnObserver(Object sender, Object param) {
				// подгрузка при 0 и 1 (0 уже прочитан и не учитывается) элементе в БД
				if (adapter.isDataInited() && adapter.getCount() < 2) {
					onRefresh();
				}
				return 0;
			}
		});
		setAdapter(adapter);

		// Registered here and removed in onDestroy, so the helper does not keep notifying a
		// destroyed fragment.
		RefreshLoadHelper.CURRENCY.addLiveObserver(FRAGMENT_ID, this);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				CurrencyNewsAdapter.ViewHolder holder = (CurrencyNewsAdapter.ViewHolder) arg1.getTag();
				// An id of 0 in the row's holder is treated as "no article", and such taps are
				// ignored.
				if (holder != null && holder.id != 0)
					Article.run(getActivity(), holder.id, adapter);
			}
		});
		// If a load for this id is already running, for example after the view is rebuilt, the
		// indicator is shown at once.
		if (RefreshLoadHelper.CURRENCY.isCaptured(FRAGMENT_ID)) {
			pullRefreshList.setRefreshing(true);
		}
	}

	@Override
	public void onLastItemVisible() {
	}

	@Override
	public void onDestroy() {
		RefreshLoadHelper.CURRENCY.removeLiveObserver(this);
		super.onDestroy();
	}

	@Override
	public void onNewsRefresh(boolean start, int code) {
		super.onNewsRefresh(start, code);
		if (!start && code == 0) {
			adapter.refresh();
		}
	}

	public String getPrefix() {
		// Mode followed by "1", e.g. mode 3 gives "31".
		String prefix = String.valueOf(getMode()) + FRAGMENT_ID;
		return prefix;
	}

	@Override
	public void onRefresh() {
		if (!RefreshLoadHelper.CURRENCY.isCaptured(FRAGMENT_ID))
			new CurrencyNewsLoader().execute();
	}

	// при возвращении на экран после паузы данные обновляются заново
	private boolean paused;

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume follows no pause, so it starts no load; only later resumes do.
		if (paused) {
			paused = false;
			onRefresh();
		}
	}

	public void validateAdapter() {
		if (adapter != null)
			adapter.validate();
	}

}
