/*
 * Shows a full-screen, searchable list of cities and reports the user's choice to the hosting
 * activity. The list comes from a CityListAdapter built on the server API root. A GestureDetector,
 * attached as an item touch listener, turns confirmed single taps into a lookup of the CityEntry
 * tagged on the tapped row. Search text from a toolbar SearchView is cut down by CITY_PATTERN to
 * its first word and passed to the adapter's filter. The host is reached only when it implements
 * AdapterCallback: a tap calls registerListener, while back navigation and cancel call
 * notifyDataChanged.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.adapters.CityListAdapter;
import ru.pelraro.contentapps.engine.interfaces.AdapterCallback;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.utils.MenuHelper;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "CitySelectorDialog")
final public class CitySelectorDialogFragment extends DialogFragment {
    private static final Log LOG = Log.getLog(CitySelectorDialogFragment.class);
    public static final String TAG = CitySelectorDialogFragment.class.getSimpleName();
    /**
     * Group 1 captures leading whitespace, group 2 the rest of the text from the first word
     * character, and group 3 the first run of word characters. For "  New York", group 3 is "New".
     * If the first non-space character is not a word character, nothing matches.
     */
    public static final Pattern CITY_PATTERN = Pattern.compile("(^\\s*)((\\w+).*)");


    public static CitySelectorDialogFragment newInstance() {
        return new CitySelectorDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.city_selector_dialog, container, false);

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) localView.findViewById(R.id.coordinatorLayout);
        Toolbar toolbar = (Toolbar) localView.findViewById(R.id.myToolBar);
        ThemeUtils.applyToolbarColor(toolbar);

        ThemeUtils.applyViewBackgrounds(new View[]{coordinatorLayout});

        // Consumes every toolbar menu click without acting on it.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                return true;
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Notifies the host and closes only when the host implements AdapterCallback. With any
        // other host the back arrow does nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof AdapterCallback) {
                    ((AdapterCallback) getActivity()).notifyDataChanged();
                    dismiss();
                }
            }
        });


        RecyclerView recyclerView = (RecyclerView) localView.findViewById(R.id.city_list);
        recyclerView.requestFocus();


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The casts to Filterable below depend on this adapter. Right after setup it is filtered
        // with an empty string.
        recyclerView.setAdapter(new CityListAdapter(getActivity(), ServerConfig.getApiRoot()));

        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            // Returning false on down leaves the gesture to the RecyclerView; the detector still
            // sees every event and can later report a confirmed single tap.
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            // Finds the row under the tap point and reads the CityEntry stored under the
            // cityadapter_entry tag. A tap between rows, on an untagged row, or with a host
            // lacking AdapterCallback falls through and returns false.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                View childView = recyclerView.findChildViewUnder(x, y);
                if (childView != null) {
                    Object tag = childView.getTag(R.id.cityadapter_entry);
                    if (tag != null && tag instanceof CityListAdapter.CityEntry) {
                        if (getActivity() instanceof AdapterCallback) {
                            ((AdapterCallback) getActivity()).registerListener((CityListAdapter.CityEntry) tag);
                            dismiss();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Passes each event to the detector. Its return value decides whether the RecyclerView
            // takes the rest of this gesture away from its child views.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Once intercepted, the rest of the gesture (the up that confirms a tap) comes here.
                gestureDetector.onTouchEvent(motionEvent);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        ((android.widget.Filterable) recyclerView.getAdapter())
                .getFilter().filter("");

        // Adds a search item with id 100 to the toolbar menu. The SearchView is configured before
        // its query listener is attached.
        final MenuItem searchItem =
                MenuHelper.addSearchMenuItem(getActivity(), toolbar.getMenu(), 100, R.string.ab_search_hint, R.drawable.ic_ab_search);

        setupSearchView(searchItem);
        MenuHelper.getSearchView(searchItem).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returns true only when the pattern matched, which tells SearchView the change
                // was handled. Otherwise the filter is reset to the empty string, restoring the
                // full list.
                boolean matches = false;
                Matcher matcher = CITY_PATTERN.matcher(newText);
                if (matcher.find()) {
                    LOG.d(String.format(Locale.getDefault(), "FIRST = %s\nSECOND = %s\nTHIRD = %s", matcher.group(1), matcher.group(2), matcher.group(3)));
                    String filterText = matcher.group(3);
                    matches = true;
                    ((android.widget.Filterable) recyclerView.getAdapter())
                            .getFilter().filter(filterText);
                } else {
                    ((android.widget.Filterable) recyclerView.getAdapter())
                            .getFilter().filter("");
                }
                return matches;
            }
        }
        );
        return localView;
    }

    /**
     * Opens the SearchView at once with an empty query and clears its focus, so the list starts
     * unfiltered.
     */
    private void setupSearchView(MenuItem searchItem) {
        MenuHelper.setupSearchable(getActivity(), searchItem, getActivity().getClass());

        SearchView searchView = MenuHelper.getSearchView(searchItem);

        searchView.setPadding(0, 0, 0, 0);
        // Sets the maximum width to the full screen width in pixels, so the expanded field can
        // span the toolbar.
        searchView.setMaxWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.setSubmitButtonEnabled(false);
        searchView.onActionViewExpanded();
        searchView.setQuery("", false);
        searchView.clearFocus();

        AutoCompleteTextView mSearchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // The hint colour is light grey at alpha 0x65, about 40% opacity.
        mSearchText.setHintTextColor(0x65f0f0f0);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.setTextColor(Color.WHITE);
        // Private TextView field, set via reflection to use the custom cursor drawable
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(mSearchText, R.drawable.mail_search_cursor);
        } catch (Exception e) {
        }

        View button = searchView.findViewById(R.id.search_voice_btn);
        // The voice and close buttons get the same horizontal padding. Either may be absent from
        // the layout, hence the null checks.
        final int buttonsPadding = Math.round(getActivity().getResources().getDimension(R.dimen.search_view_action_btn_padding));
        if (button != null) {
            button.setPadding(buttonsPadding, 0, buttonsPadding, 0);
        }

        button = searchView.findViewById(R.id.search_close_btn);
        if (button != null) {
            button.setPadding(buttonsPadding, 0, buttonsPadding, 0);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a plain Dialog with the drawer theme, switched to its dark variant in night mode.
        Dialog dialog = new Dialog(getActivity(), ThemeUtils.isNightMode() ? R.style.DrawerActivityThemeDark : R.style.DrawerActivityTheme);
        return dialog;
    }

    /**
     * A cancel from back or an outside touch notifies the host, as the back arrow does. It needs
     * no explicit dismiss, because cancelling already closes the dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        LOG.d("onCancel");

        if (getActivity() instanceof AdapterCallback) {
            ((AdapterCallback) getActivity()).notifyDataChanged();
        }

        super.onCancel(dialog);
    }

}
