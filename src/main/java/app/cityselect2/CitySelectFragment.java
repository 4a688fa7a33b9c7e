/*
 * Fragment for picking a city from a searchable, paged list. onCreateView inflates the layout and
 * checks that every required child view exists before wrapping them in a binding. onViewCreated
 * then gets the view model, builds the adapter with one row factory per item type, attaches scroll
 * listeners and click handlers, and observes the view model's state, loading flag and error
 * message. Text changes, clear clicks and geolocation permission results come back through small
 * callback objects created in the constructor. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.cityselect2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ui.ViewCallbackAdapter;
import app.font.Intrinsics;
import news.ui.ShareDialogHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.permission.PermissionRequester;
import k9.ViewFinder;
import app.ui.input.BaseInputFragment;
import appstate.AppState;
import fastlogin.MultiTaskHandler;
import rs.Function0;
import rs.Function1;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.cityselect.ui.view.ArrowView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import ss.Lambda;
import app.ui.binding.MultiLayoutBinding;
import geolocation.GeolocationComponent;
import vv.CitySelectAnalytics;
import regex.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CitySelectFragment extends BaseInputFragment {
    /**
     * Bundle key under which newInstance stores the geolocation message resource id that
     * GeoMessageProvider reads.
     */
    private static final String ARG_GEO_MESSAGE = "arg_geo_message";
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    public MultiLayoutBinding binding;
    /**
     * Assigned in onViewCreated; each use is guarded by a null check that throws if it runs
     * earlier.
     */
    public CityListAdapter citySelectAdapter;
    /**
     * Assigned in onViewCreated; the scroll listener and the callbacks below throw through their
     * null checks if they run before then.
     */
    public CitySelectViewModel viewModel;

    /**
     * True when onViewCreated received a saved bundle, meaning the view is being recreated.
     */
    public boolean hasSavedState;
    public Map<Integer, View> viewCache;
    /**
     * Lazily reads the message resource id from the arguments, so the arguments must be set before
     * the first read, which newInstance does.
     */
    public final Lazy geoMessageRes;
    /**
     * All three delegates hold the same AppState.component reference, each read separately in the
     * constructor.
     */
    public final GeolocationComponent geoPermissionDelegate;
    public final GeolocationComponent dialogDelegate;
    public final GeolocationComponent analyticsDelegate;
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created.
     */
    public final ActivityResultLauncher<String> geoPermissionLauncher;
    public final int cityInputId;
    public final int cityClearId;
    public final Function1<String, Unit> onQueryChanged;
    public final Function0<Boolean> geoHiddenProvider;
    public final Function0<Unit> onClearClick;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Throws IllegalArgumentException unless AppState was initialized. The geoMessage resource
         * id goes into the arguments, so it is restored with the fragment and read lazily by
         * GeoMessageProvider.
         */
        public final CitySelectFragment newInstance(int geoMessage) {
            CitySelectFragment citySelectFragment = new CitySelectFragment();
            if (!AppState.initialized) {
                throw new IllegalArgumentException("Call init() before using the library");
            }
            Bundle instance = new Bundle();
            instance.putInt(CitySelectFragment.ARG_GEO_MESSAGE, geoMessage);
            citySelectFragment.setArguments(instance);
            return citySelectFragment;
        }
    }

    /**
     * Every AppState.component read is checked for null, so constructing the fragment throws if
     * the component is not yet set.
     */
    public CitySelectFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.geoMessageRes = LazyKt.lazy(new GeoMessageProvider());
        GeolocationComponent permissionComponent = AppState.component;
        Intrinsics.checkNotNull(permissionComponent);
        this.geoPermissionDelegate = permissionComponent;
        GeolocationComponent dialogComponent = AppState.component;
        Intrinsics.checkNotNull(dialogComponent);
        this.dialogDelegate = dialogComponent;
        GeolocationComponent analyticsComponent = AppState.component;
        Intrinsics.checkNotNull(analyticsComponent);
        this.analyticsDelegate = analyticsComponent;
        // On denial PermissionDeniedAction shows the settings dialog; on grant GeoGrantedCallback
        // notifies the location view model and closes the screen.
        this.geoPermissionLauncher = PermissionRequester.registerForFragment$default(this.geoPermissionDelegate.getPermissionManager(), this, null, new PermissionDeniedAction(), new GeoGrantedCallback(this), 2, null);
        this.cityInputId = R.id.city_select_input;
        this.cityClearId = R.id.city_select_clear;
        this.onQueryChanged = new QueryChangeHandler();
        this.geoHiddenProvider = new GeoHiddenProvider();
        this.onClearClick = new ClearClickAction();
    }

    public final class GeoMessageProvider extends Lambda implements Function0 {
        public GeoMessageProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireArguments throws if the fragment was created without arguments, such as
            // directly rather than through newInstance.
            return CitySelectFragment.this.requireArguments().getInt(ARG_GEO_MESSAGE);
        }
    }

    public final class PermissionDeniedAction extends Lambda implements Function0 {
        public PermissionDeniedAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            ShareDialogHelper shareDialogHelper = (ShareDialogHelper) CitySelectFragment.this.dialogDelegate.defaultFactory.getValue();
            FragmentActivity requireActivity = CitySelectFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            String string = CitySelectFragment.this.getString(R.string.denied_forever_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.denied_forever_title)");
            // The dialog body is the caller's geo message followed directly by the go-to-settings
            // text, joined with no separator.
            shareDialogHelper.showSettingsDialog(requireActivity, string, CitySelectFragment.this.getString(((Number) CitySelectFragment.this.geoMessageRes.getValue()).intValue()) + CitySelectFragment.this.getString(R.string.denied_forever_go_to_settings));
            return Unit.INSTANCE;
        }
    }

    public final class QueryChangeHandler extends Lambda implements Function1 {
        public QueryChangeHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String query = (String) o;
            Intrinsics.checkNotNullParameter(query, "it");
            // Logs an input event for every change, even one that only adds spaces.
            CitySelectFragment.this.getAnalytics().logEvent("action_text_input");
            CitySelectViewModel citySelectViewModel = CitySelectFragment.this.viewModel;
            if (citySelectViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.checkNotNullParameter(query, "newQuery");
            // Trimming keeps whitespace-only edits from reloading; for example, changing "Paris"
            // to "Paris " trims back to "Paris", matches the stored query and sends no request.
            String trimmedQuery = StringsKt.trim(query).toString();
            // Only reload when the trimmed query actually changed
            if (!Intrinsics.areEqual(trimmedQuery, citySelectViewModel.query)) {
                // The query is stored before loadData so that the scroll listener's later page
                // requests use the new text.
                citySelectViewModel.query = trimmedQuery;
                citySelectViewModel.loadData(trimmedQuery, true);
            }
            return Unit.INSTANCE;
        }
    }

    public final class GeoHiddenProvider extends Lambda implements Function0 {
        public GeoHiddenProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            CitySelectViewModel citySelectViewModel = CitySelectFragment.this.viewModel;
            if (citySelectViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Returns true unless loading holds TRUE, so it is also true before loading has
            // emitted any value.
            return !Intrinsics.areEqual(citySelectViewModel.loading.getValue(), Boolean.TRUE);
        }
    }

    public final class ClearClickAction extends Lambda implements Function0 {
        public ClearClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Only logs the analytics event for the clear click.
            CitySelectFragment.this.getAnalytics().logEvent("click_clear_input");
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getClearInputId() {
        // The overrides below give the base input fragment its input and clear view ids and its
        // callbacks.
        return this.cityClearId;
    }

    @Override
    public Function0<Unit> getOnClearClick() {
        return this.onClearClick;
    }

    @Override
    public Function1<String, Unit> getOnQueryChanged() {
        return this.onQueryChanged;
    }

    @Override
    public Function0<Boolean> getGeoHiddenProvider() {
        return this.geoHiddenProvider;
    }

    @Override
    public int getInputId() {
        return this.cityInputId;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        MultiLayoutBinding citySelectBinding = this.binding;
        // The binding must already exist from onCreateView; this check fails fast otherwise.
        Intrinsics.checkNotNull(citySelectBinding);
        super.onViewCreated(view, bundle);
        this.hasSavedState = (bundle != null);
        GeolocationComponent component = AppState.component;
        Intrinsics.checkNotNull(component);
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) component.viewModel.getValue();
        // The provider scopes the view model to this fragment, so the same instance, with its
        // query and loaded pages, is returned after a configuration change.
        ViewModel model = new ViewModelProvider(this, factory).get(CitySelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this@C\u2026ectViewModel::class.java)");
        this.viewModel = (CitySelectViewModel) model;

        // The handler maps each item class to the factory that builds its rows; city data rows get
        // CityViewHolder and loading rows get ProgressViewHolder.
        MultiTaskHandler multiTaskHandler = new MultiTaskHandler(13);
        Class dataClass = CityItem.Data.class;
        ViewCallbackAdapter callbackAdapter = new ViewCallbackAdapter(this);
        multiTaskHandler.register(dataClass, new CityViewHolder.CityViewHolderFactory(callbackAdapter));
        multiTaskHandler.register(CityItem.Loading.class, new ProgressViewHolder.ProgressViewHolderFactory());
        this.citySelectAdapter = new CityListAdapter(multiTaskHandler);

        RecyclerView recyclerView = (RecyclerView) citySelectBinding.listView;
        CityListAdapter adapter = this.citySelectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("citySelectAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // CityScrollListener requests further pages as the user scrolls toward the end.
        recyclerView.addOnScrollListener(new CityScrollListener(this));
        // Disables item animations for this list.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new BaseInputFragment.ListScrollListener());

        FloatingActionButton geoButton = (FloatingActionButton) citySelectBinding.iconView;
        Intrinsics.checkNotNullExpressionValue(geoButton, "citySelectGeo");
        // The geo button, not-found subtitle and arrow are forced visible; 0 is View.VISIBLE.
        geoButton.setVisibility(0);
        ((FloatingActionButton) citySelectBinding.iconView).setOnClickListener(new CityClickListener(this, 2));
        View notFoundSubtitle = (TextView) citySelectBinding.labelView;
        Intrinsics.checkNotNullExpressionValue(notFoundSubtitle, "citySelectNotFoundSubtitle");
        notFoundSubtitle.setVisibility(0);
        View notFoundArrow = (ArrowView) citySelectBinding.arrowView;
        Intrinsics.checkNotNullExpressionValue(notFoundArrow, "citySelectNotFoundArrow");
        notFoundArrow.setVisibility(0);
        ((AppCompatImageButton) citySelectBinding.frameView).setOnClickListener(new CityClickListener(this, 0));
        ((TextView) citySelectBinding.titleView).setOnClickListener(new CityClickListener(this, 1));

        CitySelectViewModel stateViewModel = this.viewModel;
        if (stateViewModel != null) {
            // Observers are bound to the view lifecycle, so they are removed when the view is
            // destroyed and never touch a cleared binding. If viewModel is null at any step,
            // control falls through to the throw at the end.
            stateViewModel.state.observe(this.getViewLifecycleOwner(), new CitySelectObserver(this, 0));
            CitySelectViewModel loadingViewModel = this.viewModel;
            if (loadingViewModel != null) {
                loadingViewModel.loading.observe(this.getViewLifecycleOwner(), new LiveDataObserver(citySelectBinding, this));
                CitySelectViewModel errorViewModel = this.viewModel;
                if (errorViewModel != null) {
                    errorViewModel.errorMessage.observe(this.getViewLifecycleOwner(), new CitySelectObserver(this, 1));
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final CitySelectAnalytics getAnalytics() {
        // Resolves the analytics object from the component's lazy holder on every call.
        return (CitySelectAnalytics) this.analyticsDelegate.locationCache.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View self = inflater.inflate(R.layout.fragment_city_select, container, false);
        // Tracks which view is being looked up, for the error message below
        int missingId = R.id.city_select_back;
        // Each lookup first sets missingId to the id it is about to seek, so a null result names
        // that view in the exception below; for example, a missing error layout stops the chain
        // with missingId equal to city_select_error.
        AppCompatImageButton backButton = (AppCompatImageButton) ViewFinder.findChildViewById(self, R.id.city_select_back);
        if(backButton != null) {
            missingId = R.id.city_select_clear;
            AppCompatImageButton clearButton = (AppCompatImageButton) ViewFinder.findChildViewById(self, R.id.city_select_clear);
            if(clearButton != null) {
                missingId = R.id.city_select_error;
                LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(self, R.id.city_select_error);
                if(errorLayout != null) {
                    missingId = R.id.city_select_error_refresh;
                    TextView errorRefresh = (TextView) ViewFinder.findChildViewById(self, R.id.city_select_error_refresh);
                    if(errorRefresh != null) {
                        missingId = R.id.city_select_error_subtitle;
                        TextView errorSubtitle = (TextView) ViewFinder.findChildViewById(self, R.id.city_select_error_subtitle);
                        if(errorSubtitle != null) {
                            missingId = R.id.city_select_error_title;
                            TextView errorTitle = (TextView) ViewFinder.findChildViewById(self, R.id.city_select_error_title);
                            if(errorTitle != null) {
                                missingId = R.id.city_select_geo;
                                FloatingActionButton geoButton = (FloatingActionButton) ViewFinder.findChildViewById(self, R.id.city_select_geo);
                                if(geoButton != null) {
                                    missingId = R.id.city_select_init_loading;
                                    ProgressBar initLoading = (ProgressBar) ViewFinder.findChildViewById(self, R.id.city_select_init_loading);
                                    if(initLoading != null) {
                                        missingId = R.id.city_select_input;
                                        EditText input = (EditText) ViewFinder.findChildViewById(self, R.id.city_select_input);
                                        if(input != null) {
                                            missingId = R.id.city_select_list;
                                            RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(self, R.id.city_select_list);
                                            if(list != null) {
                                                missingId = R.id.city_select_new_query_loading;
                                                ProgressBar newQueryLoading = (ProgressBar) ViewFinder.findChildViewById(self, R.id.city_select_new_query_loading);
                                                if(newQueryLoading != null) {
                                                    missingId = R.id.city_select_not_found;
                                                    LinearLayout notFoundLayout = (LinearLayout) ViewFinder.findChildViewById(self, R.id.city_select_not_found);
                                                    if(notFoundLayout != null) {
                                                        missingId = R.id.city_select_not_found_arrow;
                                                        ArrowView notFoundArrow = (ArrowView) ViewFinder.findChildViewById(self, R.id.city_select_not_found_arrow);
                                                        if(notFoundArrow != null) {
                                                            missingId = R.id.city_select_not_found_subtitle;
                                                            TextView notFoundSubtitle = (TextView) ViewFinder.findChildViewById(self, R.id.city_select_not_found_subtitle);
                                                            if(notFoundSubtitle != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // top-level view must be one.
                                                                LinearLayout root = (LinearLayout) self;
                                                                this.binding = new MultiLayoutBinding(root, backButton, clearButton, errorLayout, errorRefresh, errorSubtitle, errorTitle, geoButton, initLoading, input, list, newQueryLoading, notFoundLayout, notFoundArrow, notFoundSubtitle);
                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        String resourceName = self.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Dropped before the view is torn down, so no field keeps the old views alive;
        // onViewCreated refuses to run until onCreateView sets it again.
        this.binding = null;
        super.onDestroyView();
        // Cached views belong to the destroyed view, so they are emptied with it.
        this.viewCache.clear();
    }

    public final void onBackClicked() {
        // Hands the back press to the host activity; getActivity returns null when the fragment is
        // detached, and then nothing happens.
        ComponentActivity componentActivity = this.getActivity();
        if(componentActivity != null) {
            componentActivity.onBackPressed();
        }
    }
}
