/*
 * Shows a bottom-sheet dialog that lists countries under letter headers, with a toolbar and a
 * search field. Companion.newInstance stores the countries in the arguments; onCreate turns them
 * into CountryItem rows, inserts a LetterHeader before each new first letter and builds the
 * CountryAdapter. onCreateView inflates the layout and creates the search view, and onViewCreated
 * then subscribes to it and wires the toolbar, the list and the keyboard observer. onDestroyView
 * ends the subscription and removes the observer, while onAttach and onDetach set and clear the
 * themed context that getContext returns.
 */
package app.countries2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewClickHandler;
import app.auth.AuthAnalytics;
import app.auth.config.AuthConfigHolder;
import app.auth.login.ResultDispatcher;
import app.core2.AppUtils;
import app.dispatch2.ResultHandler;
import app.phone.KeyboardObserverRegistry;
import app.phone.ViewUtils;
import app.theme.ThemeUtils;
import app.ui3.FocusUtils;
import app.ui4.CollectionUtilsKt;
import app.ui5.AppHub;
import app.util.MiscUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.internal.core.ui.search.BaseVkSearchView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CountryPickerFragment extends BottomSheetDialogFragment {

    /**
     * Holds newInstance; creating the fragment through it guarantees the countries argument that
     * onCreate requires.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created in code by onCreateView rather than found in the layout, so every later reader, the
     * keyboard observer included, throws if it runs before onCreateView.
     */
    public BaseVkSearchView searchView;
    /**
     * Set in onViewCreated and disposed in onDestroyView, which throws if no subscription was ever
     * made.
     */
    public Disposable searchDisposable;
    public Toolbar toolbar;
    /**
     * Same grouped list the adapter receives: LetterHeader rows interleaved with CountryItem rows.
     */
    public List<? extends ListItem> items;
    public CountryAdapter adapter;
    /**
     * Themed wrapper of the attached context; null before onAttach and after onDetach.
     */
    public Context context;
    /**
     * Added to the static KeyboardObserverRegistry in onViewCreated and removed in onDestroyView;
     * when the keyboard hides it clears focus from the search view's N.
     */
    public final KeyboardObserverRegistry.KeyboardObserver searchListener = new KeyboardObserverRegistry.KeyboardObserver() {
        @Override
        public void onKeyboardHidden() {
            BaseVkSearchView view = CountryPickerFragment.this.searchView;
            if (view != null) {
                view.N.clearFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }
        }

        @Override
        public void onKeyboardShown(int height) {
        }
    };

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Skipped when the fragment has no dialog or the dialog has no window.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            // The flag is true when the bar color's luminance is at least 0.5, e.g. a white bar
            // (1.0) gives true and a black bar (0.0) gives false.
            ViewUtils.setLightNavigationBarIcons(window, ColorUtils.calculateLuminance(window.getNavigationBarColor()) >= 0.5d);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View toolbarView = view.findViewById(ru.pelraro.mailnews.R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "view.findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar) toolbarView;
        BaseVkSearchView queryView = this.searchView;
        if (queryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        // Each value emitted by the search view's C stream goes to a ResultDispatcher bound to
        // this fragment; the Disposable is kept for onDestroyView, and errors go to RxJava's
        // missing-handler path, which reports them to RxJavaPlugins.
        this.searchDisposable = queryView.C(300L, true).subscribe(new ResultDispatcher(this)::accept, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Context context = requireContext();
        toolbar.setTitleTextAppearance(context, ru.pelraro.mailnews.R.style.VkAuth_ToolbarTitleTextAppearance);
        Toolbar navigationToolbar = this.toolbar;
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(new ViewClickHandler(this));
            Toolbar iconToolbar = this.toolbar;
            if (iconToolbar != null) {
                Drawable navigationIcon = iconToolbar.getNavigationIcon();
                if (navigationIcon != null) {
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Runs only when the toolbar has a navigation icon; the color comes from a
                    // theme attribute resolved through requireContext, which returns the themed
                    // context.
                    MiscUtilsKt.tint$default(navigationIcon, ThemeUtils.getAttrColor(requireContext, ru.pelraro.mailnews.R.attr.vk_connect_header_tint_alternate), null, 2);
                }
                // The layout must contain a RecyclerView with this id; otherwise the cast or
                // setAdapter fails.
                View recyclerFound = view.findViewById(ru.pelraro.mailnews.R.id.recycler);
                RecyclerView recyclerView = (RecyclerView) recyclerFound;
                CountryAdapter countryAdapter = this.adapter;
                if (countryAdapter != null) {
                    recyclerView.setAdapter(countryAdapter);
                    // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
                    // Nested scrolling lets the bottom sheet behavior coordinate its drag with
                    // list scrolling.
                    ViewCompat.setNestedScrollingEnabled(recyclerView, true);
                    KeyboardObserverRegistry keyboardObserverRegistry = KeyboardObserverRegistry.INSTANCE;
                    KeyboardObserverRegistry.addObserver(this.searchListener);
                    BaseVkSearchView focusView = this.searchView;
                    if (focusView != null) {
                        // Focus and the keyboard go to the search input as soon as the view is
                        // ready.
                        FocusUtils.focusAndShowKeyboard(focusView.N);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        Iterable<Country> parcelableArrayList = requireArguments.getParcelableArrayList("countries");
        // Throws when the countries argument is absent, as happens if the fragment was not created
        // through newInstance.
        Intrinsics.checkNotNull(parcelableArrayList);
        // Capacity matches the source size, or 10 when the source is not a Collection.
        ArrayList countryItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(parcelableArrayList, 10));
        for (Country country : parcelableArrayList) {
            countryItems.add(new CountryItem(country));
        }
        Intrinsics.checkNotNullParameter(countryItems, "items");
        // A letter header goes before each run of countries sharing a first letter.
        ArrayList groupedItems = new ArrayList();
        Iterator it = countryItems.iterator();
        Character letter = null;
        // Only the previous letter is remembered, so headers follow input order: Albania, Austria,
        // Belgium gives A, Albania, Austria, B, Belgium, but Austria, Belgium, Albania yields two
        // A headers. The comparison is case-sensitive, and an empty name throws
        // StringIndexOutOfBoundsException.
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            if (listItem instanceof CountryItem) {
                char charAt = ((CountryItem) listItem).country.name.charAt(0);
                if (letter == null || charAt != letter.charValue()) {
                    letter = Character.valueOf(charAt);
                    groupedItems.add(new LetterHeader(letter.charValue()));
                }
                groupedItems.add(listItem);
            }
        }
        this.items = groupedItems;
        this.adapter = new CountryAdapter(groupedItems, new ResultHandler(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Removing the window background leaves only the inflated layout to draw the
                // sheet's surface.
                window.setBackgroundDrawable(null);
            }
        }
        View inflate = layoutInflater.inflate(ru.pelraro.mailnews.R.layout.vk_auth_choose_country_fragment, viewGroup, false);
        AuthConfigHolder authConfigHolder = AuthConfigHolder.INSTANCE;
        AuthAnalytics authAnalytics = AuthConfigHolder.getAnalytics();
        Context inflaterContext = layoutInflater.getContext();
        Intrinsics.checkNotNullExpressionValue(inflaterContext, "inflater.context");
        Objects.requireNonNull((AppHub) authAnalytics);
        Intrinsics.checkNotNullParameter(inflaterContext, "context");
        // A new search view is built on every onCreateView from the inflater's context, replacing
        // any one kept from an earlier view.
        BaseVkSearchView newSearchView = new BaseVkSearchView(inflaterContext, null, 0, 6);
        newSearchView.A(false);
        this.searchView = newSearchView;
        VKPlaceholderView placeholderView = (VKPlaceholderView) inflate.findViewById(ru.pelraro.mailnews.R.id.search_view_placeholder);
        BaseVkSearchView view = this.searchView;
        if (view != null) {
            // Passes the search view to the placeholder's a; if the layout lacks that placeholder
            // id this throws NullPointerException.
            placeholderView.a(view);
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchView");
        throw null;
    }

    /**
     * requireContext calls this, so every requireContext in this class gets the themed context and
     * throws outside the attach-to-detach span.
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored before onCreate runs, so all later lifecycle steps see the app theme applied.
        this.context = AppUtils.applyAppTheme(context);
    }

    @Override
    public int getTheme() {
        return ru.pelraro.mailnews.R.style.VkIdBottomSheetTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set on the dialog that super creates, so the listener runs when the sheet is shown.
        dialog.setOnShowListener(BottomSheetExpander.INSTANCE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters: without a subscription this throws before the keyboard observer is
        // removed.
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
            KeyboardObserverRegistry keyboardObserverRegistry = KeyboardObserverRegistry.INSTANCE;
            KeyboardObserverRegistry.removeObserver(this.searchListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchDisposable");
        throw null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the themed context so getContext returns null once detached.
        this.context = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final CountryPickerFragment newInstance(List<Country> list) {
            // Capacity 1 for the single countries key; the list goes in as an ArrayList because
            // putParcelableArrayList accepts only ArrayList.
            Bundle bundle = new Bundle(1);
            bundle.putParcelableArrayList("countries", CollectionUtilsKt.toArrayList(list));
            CountryPickerFragment countryPickerFragment = new CountryPickerFragment();
            countryPickerFragment.setArguments(bundle);
            return countryPickerFragment;
        }
    }
}
