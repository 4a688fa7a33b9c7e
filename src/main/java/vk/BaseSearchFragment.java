package vk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import app.paging.PagingState;

import qk.SearchEventBus;

import ru.pelraro.mailnews.R;

/**
 * Base of the search filter pages: holds the filters being edited and the search screen it serves;
 * a page binds the filters to its views and posts its state to the search after every change.
 */
public abstract class BaseSearchFragment extends Fragment {
    private final PagingState searchParams;
    public final Fragment searchFragment;
    /** While set, the page's listeners leave the filters alone. */
    public boolean blockChanges;

    public BaseSearchFragment(PagingState searchParams, Fragment searchFragment) {
        this.searchParams = searchParams;
        this.searchFragment = searchFragment;
    }

    /** The state the search screen reads from this page. */
    public abstract Object createController();

    public abstract void initViews(View view);

    /** The page's layout. */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /** The page's views are found, then show the filters being edited. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindParams(searchParams);
    }

    public void bindParams(PagingState params) {
    }

    public PagingState getSearchParams() {
        return searchParams;
    }

    public boolean getBlockChanges() {
        return blockChanges;
    }

    /** A city picked in the city picker becomes the city filter, and the search is told. */
    public void onCitySelected(app.identity.City city) {
        searchParams.anchor = city;
        refreshSearch();
    }

    /** Hands the page's current state to the search screen. */
    public void refreshSearch() {
        SearchEventBus.INSTANCE.events.e(createController());
    }

    /** Rows of the filter spinners. */
    public static class ItemAdapter<T> extends ArrayAdapter<T> {
        public ItemAdapter(Context context) {
            super(context, R.layout.vk_discover_search_spinner_selected);
            setDropDownViewResource(R.layout.vk_discover_search_spinner_dropdown);
        }
    }
}
