/*
 * Runs a search screen made of a SearchView inflated into the toolbar above a SearchBlockFragment.
 * The activity serves both as the view's query listener and as the fragment's query source.
 * Queries arrive either by submit in the view or as ACTION_SEARCH intents, at creation and through
 * onNewIntent. Both paths go through findAdById, which puts the text in the view, calls
 * firstVisiblePosition on the fragment and dismisses the keyboard. The fragment must be attached
 * before handleIntent runs. The typed text survives recreation through the saved-state bundle.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import generated.app.engine.shared.DimenIds;
import generated.app.engine.shared.DrawableIds;
import generated.app.engine.shared.LayoutIds;
import generated.app.engine.shared.StringIds;
import generated.app.engine.shared.ViewIds;

import java.lang.reflect.Field;

import ru.pelraro.contentapps.engine.fragment.SearchBlockFragment;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;

public class SearchActivity extends SideBarActivity.SideBarActivityImpl implements SearchBlockFragment.SearchQueryProvider {

	/**
	 * Looked up by its class-name tag on recreation, so the restored instance is reused instead of
	 * adding a second one.
	 */
	private SearchBlockFragment searchFragment;
	private SearchView searchView;
	
	/**
	 * Inflates the search layout directly into the toolbar and configures the SearchView found
	 * there. Returns null when the search service is unavailable. Throws the reflection exceptions
	 * only on the older-API cursor path.
	 */
	private SearchView buildRubricItems() throws NoSuchFieldException, IllegalAccessException {
		final LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(LayoutIds.search_ab_item, getToolbar(), true);
		
		SearchView view = getToolbar().findViewById(ViewIds.search_view);
		view.setQueryHint(getString(StringIds.ab_search_hint));
		
		SearchManager manager = (SearchManager) getSystemService(SEARCH_SERVICE);
		if (manager == null) return null;
		
		// Uses the searchable configuration registered for this activity's own component.
		view.setSearchableInfo(manager.getSearchableInfo(new ComponentName(this, SearchActivity.class)));

	    view.setPadding(0, 0, 0, 0);

	    // Iconified by default, but then forced open and expanded, so the text field is shown at
	    // once rather than only an icon.
	    view.setIconifiedByDefault(true);
	    view.setIconified(false);
	    view.setSubmitButtonEnabled(false);
	    view.onActionViewExpanded();
	    
	    AutoCompleteTextView textView = view.findViewById(ViewIds.search_src_text);
	    textView.setTextColor(Color.WHITE);
	    // The hint colour has alpha 0x65, which is 101 of 255, so the hint text is about 40%
	    // opaque.
	    textView.setHintTextColor(0x65f0f0f0);
		textView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		
		// setTextCursorDrawable is only available from API 29
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
			// On API 28 and below, the private field is set by reflection. If the field is
			// missing, NoSuchFieldException propagates to onCreate, where it is only logged.
			Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			fCursorDrawableRes.setAccessible(true);
			fCursorDrawableRes.set(textView, DrawableIds.mail_search_cursor);
		} else {
			textView.setTextCursorDrawable(DrawableIds.mail_search_cursor);
		}
		
		View btnView = view.findViewById(ViewIds.search_voice_btn);
		// One padding value is used for both the left and right sides of the voice and close
		// buttons, and each button is padded only if present.
		final int paddingLeftRight = Math.round(getResources().getDimension(DimenIds.search_view_action_btn_padding));
		if (btnView != null) {
			btnView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
		}
		
		btnView = view.findViewById(ViewIds.search_close_btn);
		if (btnView != null) {
			btnView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
		}
		
		// With this activity as listener, a submit in the view goes to onQueryTextSubmit and then
		// to findAdById.
		view.setOnQueryTextListener(this);
		return view;
	}
	
	/**
	 * Passing false to setQuery shows the text without submitting it again. Returning true marks
	 * the submit as handled by this activity.
	 */
	private boolean findAdById(String query) {
        searchView.setQuery(query, false);
        searchFragment.firstVisiblePosition();
        View focus = getCurrentFocus();
        // The keyboard is hidden only when some view holds focus, and that focus is then cleared
        // so it does not reappear.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            focus.clearFocus();
        }

		return true;
	}
	
	public void handleIntent(Intent intent) {
		LOG.d("handle Intent action = " + intent.getAction());

		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

			String query = intent.getStringExtra(SearchManager.QUERY);

			// Null or empty queries from the intent are ignored.
			if (!TextUtils.isEmpty(query)) {
				findAdById(query);
			}
		}
	}

    /**
     *
     * SearchQueryProvider methods
     */
	@Override
	public String getQuery() {
		return String.valueOf(searchView.getQuery());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The fragment is committed with commitNow so that it exists before handleIntent runs.
		this.searchFragment =  (SearchBlockFragment) getSupportFragmentManager().findFragmentByTag(SearchBlockFragment.class.getSimpleName());
		if(this.searchFragment == null){
			this.searchFragment = SearchBlockFragment.newInstance();
			// now, not later: handleIntent below clears the fragment's results, which needs it created
			getSupportFragmentManager().beginTransaction().replace(ViewIds.search_container, searchFragment, SearchBlockFragment.class.getSimpleName()).commitNow();
		}
			
		try {
			this.searchView = buildRubricItems();
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		
		// Restores the text stored in onSaveInstanceState under the same key, again without
		// submitting it.
		if (savedInstanceState != null) {
			this.searchView.setQuery(savedInstanceState.getString("ru.pelraro.mailnews.EXTRA_SEARCH_TEXT"), false);
		}
		
		handleIntent(getIntent());
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		LinkRouter router = getSidebar();
		router.reset();
		router.setEnabled(false);
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getSidebar().onPause();
		searchFragment.onSetInvisible();
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return findAdById(query);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getSidebar().onResume();
		searchFragment.onShow();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ru.pelraro.mailnews.EXTRA_SEARCH_TEXT", getQuery());
	}

	@Override
	public int getContentLayoutId() {
		return LayoutIds.search_activity;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false means no options menu is displayed on this screen.
		return false;
	}
}
