/*
 * Runs a text search and shows the paged results, using a single fixed key FRAGMENT_ID for
 * RefreshLoadHelper.SEARCH. A search starts from the keyboard's search action, the search button,
 * or updateSearch, which copies text from the activity's field. Each path calls onRefresh, which
 * resets paging to page 1 and starts a SearchLoader. onLastItemVisible then fetches later pages of
 * the same encoded string. Only one loader is kept: any running one is cancelled before a new one
 * starts and when the view is destroyed. The search string goes into the saved-state bundle on
 * pause and is read back on resume.
 */
package ru.vellavio.mailnews.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;

import ru.vellavio.mailnews.loaders.SearchLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.Main;
import ru.pelraro.mailnews.adapters.SearchAdapter;
import ru.pelraro.widget.R;

public class SearchFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	public static final String SEARCH_FRAGMENT_TAG = "searchFragment";

	/**
	 * Key under which this fragment registers with RefreshLoadHelper.SEARCH. It is also the suffix
	 * of getPrefix.
	 */
	private static final long FRAGMENT_ID = 0;
	private static final String SEARCH_STRING = "searchString";

	private SearchAdapter adapter;

	private boolean doNotLoad;
	private boolean waitForLoad;
	/**
	 * Gates paging. It is true only after an onRefresh that ran with a non-empty string. The
	 * button and editor action clear it first, so a blocked onRefresh (captured or offline) leaves
	 * paging off.
	 */
	private boolean startSearch = false;

	/**
	 * Page size, read from PrefManager on each new search.
	 */
	private int count;
	/**
	 * 1-based page number, set to 1 by onRefresh and incremented before each further page.
	 */
	private int page;

	private String searchString;

	private SearchLoader loader;

	private EditText searchBox;

	public static SearchFragment newInstance(int mode, Bundle savedInstanceState) {
		SearchFragment fragment = new SearchFragment();
		Bundle b = new Bundle();
		b.putBundle("savedState", savedInstanceState);
		b.putInt("mode", mode);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setFragmentTag(this, SEARCH_FRAGMENT_TAG);
		doNotLoad = false;
		waitForLoad = false;
		adapter = new SearchAdapter(getActivity());
		// Starts with the soft keyboard hidden until the user taps the search box.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		adapter.initCursor();
		setAdapter(adapter);

		RefreshLoadHelper.SEARCH.addObserver(FRAGMENT_ID, this);

		searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean handled = false;

				// Reacts to the search action, or to Enter (IME_NULL) on key down or with no
				// event. Returning true consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
					hideKeyboard();
					startSearch = false;
					onRefresh();
					handled = true;
				}

				return handled;
			}
		});

		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Article.run(getActivity(), id, adapter);
			}
		});

	}

	/**
	 * Uses searchBox's window token, so searchBox must already be set by onCreateView.
	 */
	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) searchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		view.findViewById(R.id.searchFrame).setVisibility(View.VISIBLE);

		// searchBox is looked up here, before onActivityCreated attaches the editor listener to
		// it.
		searchBox = (EditText) view.findViewById(ru.pelraro.mailnews.R.id.searchBox);

		view.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideKeyboard();
				startSearch = false;
				onRefresh();
			}
		});

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		NetworkReachableChecker.INSTANCE.removeObserver(this);

		Bundle savedInstanceState = getSavedState();

		hideKeyboard();

		// The string is stored under getPrefix() plus "searchString", and only when both it and
		// the bundle exist.
		if (searchString != null && savedInstanceState != null) {
			savedInstanceState.putString(getPrefix() + SEARCH_STRING, searchString);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		NetworkReachableChecker.INSTANCE.addObserver(this);
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());

		Bundle savedInstanceState = getSavedState();

		if (savedInstanceState != null && savedInstanceState.containsKey(getPrefix() + SEARCH_STRING)) {
			searchString = savedInstanceState.getString(getPrefix() + SEARCH_STRING);
		}

		// Without a search string the list is shown empty.
		if (searchString == null || "".equals(searchString)) {
			adapter.fakeClear();
		}

		searchBox.requestFocus();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
		// A pending loader is cancelled so it cannot deliver results after the view is gone.
		if (loader != null) {
			loader.cancel(true);
		}
	}

	@Override
	public void onLastItemVisible() {
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad = true;
		} else if (!RefreshLoadHelper.SEARCH.isCaptured(FRAGMENT_ID) && !doNotLoad && startSearch) {
			page++;
			if (loader != null) {
				loader.cancel(true);
			}
			loader = new SearchLoader(searchString, page, count, false);
			loader.execute();
		}
	}

	@Override
	public void onRefresh() {

		if (!RefreshLoadHelper.SEARCH.isCaptured(FRAGMENT_ID) && NetworkReachableChecker.INSTANCE.isReachable()) {

			doNotLoad = false;

			count = PrefManager.INSTANCE.getLoadingCount();
			page = 1;
			// The encoded form (for example "a b" becomes "a+b") is what gets stored, passed to
			// the adapter and sent to the loader.
			searchString = URLEncoder.encode(searchBox.getText().toString());
			adapter.setSearchString(searchString);
			
			// An empty box disables paging and starts no loader, but the list is still cleared
			// below.
			if ("".equals(searchString)) {
				startSearch = false;
			} else {
				startSearch = true;
			}
			
			adapter.setNotFound(false);
			adapter.fakeClear();

			if (loader != null) {
				loader.cancel(true);
			}

			if (!TextUtils.isEmpty(searchString)) {
				loader = new SearchLoader(searchString, page, count, true);
				loader.execute();
			}

		} else {
			cancelRefresh();
		}
	}

	@Override
	public void onNetworkReachableChange(boolean reachable) {
		if (reachable) {
			if (waitForLoad) {
				waitForLoad = false;
				if (isLastItemVisible()) {
					onLastItemVisible();
				}
			}
		}
	}

	@Override
	public void onNewsLoad(boolean start, int resultCode) {
		super.onNewsLoad(start, resultCode);

		if (!start) {
			if (resultCode != -1) {
				// Code 3 refreshes the cursor like code 0 and also stops paging. Code 2 waits for
				// the network. Any other code except -1 stops paging.
				if (resultCode == 0 || resultCode == 3) {
					adapter.refreshCursor();
					waitForLoad = false;
					if (resultCode == 3) {
						doNotLoad = true;
					}

				} else if (resultCode == 2) {
					waitForLoad = true;
				} else {
					doNotLoad = true;
				}
			}
		}

	}

	@Override
	public void onNewsRefresh(boolean start, int resultCode) {
		super.onNewsRefresh(start, resultCode);

		if (!start) {
			// Code 3 marks the result as not found while still showing the cursor, and stops
			// paging.
			if (resultCode == 0 || resultCode == 3) {
				adapter.setNotFound(resultCode == 3);
				adapter.refreshCursor();
				if (resultCode == 3) {
					doNotLoad = true;
				}
			}
		}
	}

	@Override
	public String getPrefix() {
		// Mode concatenated with "0", so mode 2 gives "20".
		return String.valueOf(getMode()).concat(String.valueOf(FRAGMENT_ID));
	}

	public void updateSearch() {
		// Works only when the activity is Main. An empty query leaves both fields unchanged and
		// starts nothing.
		Main activity = (Main) getActivity();
		EditText search = activity.getSearchField();
		if (search != null) {
			String query = search.getText().toString();
			if (!TextUtils.isEmpty(query)) {
				hideKeyboard();
				searchBox.setText(query);
				search.setText("");
				onRefresh();
			}
		}
	}

}
