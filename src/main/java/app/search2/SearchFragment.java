/*
 * Runs a people search screen: a paginated list fed by users.search requests built from the typed
 * query and from the age, gender, location and relationship filters in searchParams. The fragment
 * is the data source handed to the paginator. E0 starts at offset 0 by calling P, and V0
 * subscribes to a returned page stream and feeds PageLoadObserver. Query text, the filter dialog
 * and SearchEventBus events reach the fragment through Rx subscriptions. Those made in onCreate
 * live in disposables until onDestroy, and view-bound ones live in viewDisposables and end with
 * the view. A bottom panel, faded by setLoadingState, reopens or resets the filters, and a back
 * callback undoes filters and query before the activity gets the press.
 */
package app.search2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.internal.core.ui.search.BaseVkSearchView;
import com.vk.lists.RecyclerPaginatedView;

import am.RelationsStatus;

import auth.ApiParsers;

import app.account.UserDataService;
import app.account.UserRepository;
import app.account.PairMapper;
import app.users.UserListMapper;


import app.util.MiscUtilsKt;
import app.util.ViewExt;

import extensions.ApiCall;

import app.requests.ResponseParser;

import ia.HashUtils;

import app.superapp.SuperappServices;

import app.auth.profile.AuthConverter;

import app.paging.PageResult;

import oa.SearchQueryMapper;

import qk.SearchEventBus;

import app.identity.City;

import app.ui3.DensityUtils;
import app.ui3.FocusUtils;

import app.search.ErrorHandler;
import app.search.PeopleSearchState;
import app.search.ParamsDialog;

import app.signup.Gender;

import ru.pelraro.mailnews.R;

import app.people.SearchFilters;

import ue.ApiRelation;
import ue.ApiSex;
import app.users.UserField;

import uj.BottomPanelAnimator;
import uj.HideFadeListener;
import uj.ShowFadeListener;

import vk.AgeGenderFilterFragment;
import vk.BaseSearchFragment;

import app.list.UserItem;

import wa.parsing.DispatchAdapter;

import app.auth.login2.LoginCallbackAdapter;

import api.json.RequestParams;

import app.log.ErrorLogger;

import java.util.ArrayList;

public final class SearchFragment extends Fragment implements com.vk.lists.c_2.d_2 {

    public static final int defaultValue = 0;
    /**
     * Built in onCreateView by binding a builder created with this fragment to listView.
     */
    public com.vk.lists.c_2 paginator;
    public RecyclerPaginatedView listView;
    public SearchResultsAdapter adapter;
    public BaseVkSearchView searchView;
    public AgeGenderFilterFragment paramsDialog;
    public View bottomParamsContainer;
    public TextView subtitleView;
    public BottomPanelAnimator bottomPanelAnimator;
    /**
     * Read from the accessToken fragment argument in onCreate and set on every users.search
     * request in P.
     */
    public String accessToken;
    /**
     * Starts empty. P reads it on each page request, so a new value takes effect from the next
     * page load.
     */
    public String searchQuery = "";
    /**
     * The live filter set. The dialog gets a copy, while the back callback and the close button
     * reset this same object in place, and P reads it for every page.
     */
    public final SearchFilters searchParams = new SearchFilters();
    /**
     * Holds subscriptions that must outlive the view: the SearchEventBus one from onCreate and
     * every page load started by V0.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Subscriptions tied to the current view. onDestroyView disposes it.
     */
    private io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Most recent page-load subscription from V0. It is also added to disposables.
     */
    public io.reactivex.disposables.Disposable loadSubscription;

    // Opens the search parameters dialog on a copy of the current filters.
    public static final void openParamsDialog(SearchFragment fragment) {
        BaseVkSearchView baseVkSearchView = fragment.searchView;
        if (baseVkSearchView != null) {
            baseVkSearchView.B();
        }
        SearchFilters other = new SearchFilters();
        other.copyFrom(fragment.searchParams);
        AgeGenderFilterFragment filterFragment = new AgeGenderFilterFragment(other, fragment);
        FragmentActivity activity = fragment.requireActivity();
        ParamsDialog paramsDialog = new ParamsDialog(activity, filterFragment);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager manager = fragment.getChildFragmentManager();
        paramsDialog.dialog.show(null, manager);
        // Kept so onActivityResult can hand a picked city to the filter fragment of the open
        // dialog. Each new open replaces it.
        fragment.paramsDialog = filterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because Fragment.onCreateView must return the view
        // without adding it to the container itself.
        View inflate = inflater.inflate(R.layout.vk_recover_search, container, false);
        RecyclerPaginatedView recyclerPaginatedView = (RecyclerPaginatedView) ViewExt.find$default(inflate, R.id.rv_search, null, 2);
        this.listView = recyclerPaginatedView;
        com.vk.lists.a_2.b_2 layoutType = com.vk.lists.a_2.b_2.LINEAR;
        recyclerPaginatedView.setLayoutManagerFromBuilder(new com.vk.lists.a_2.a_3(layoutType, recyclerPaginatedView));
        SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter((rs.l_2) new LoginCallbackAdapter(this, 3));
        this.adapter = searchResultsAdapter;
        recyclerPaginatedView.setAdapter(searchResultsAdapter);
        // 8dp top and bottom is the padding for a hidden panel. setLoadingState raises the bottom
        // to 64dp while the bottom panel is shown.
        recyclerPaginatedView.getRecyclerView().setPadding(0, DensityUtils.dp(8), 0, DensityUtils.dp(8));
        RecyclerView recyclerView = recyclerPaginatedView.getRecyclerView();
        if (recyclerView != null) {
            // With clipToPadding false, rows scroll through the padded area instead of being cut
            // off at its edge.
            recyclerView.setClipToPadding(false);
        }
        RecyclerView recyclerView2 = recyclerPaginatedView.getRecyclerView();
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new SpacingDecoration());
        }
        com.vk.lists.c_2.a_2 builder = new com.vk.lists.c_2.a_2(this);
        builder.c = 30;
        builder.d = 300L;
        this.paginator = SuperappServices.bindPaginatedList(builder, recyclerPaginatedView);
        final BaseVkSearchView baseVkSearchView = (BaseVkSearchView) ViewExt.find$default(inflate, R.id.search, null, 2);
        this.searchView = baseVkSearchView;
        // Must come before the subscriptions below. After a view recreation they would otherwise
        // go into the container that onDestroyView already disposed, and RxJava disposes anything
        // added to a disposed CompositeDisposable at once.
        this.viewDisposables = new io.reactivex.disposables.CompositeDisposable();
        // Query changes from the search view, mapped by SearchQueryMapper, reach
        // PeopleSearchConsumer(this, 1) on the Android main thread. Errors go to
        // Functions.ON_ERROR_MISSING, which passes them to RxJavaPlugins.onError.
        ApiCall.addTo(new vr.u_2<>(baseVkSearchView.C(200L, true).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), SearchQueryMapper.INSTANCE).B(new PeopleSearchConsumer(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), this.viewDisposables);
        baseVkSearchView.setVoiceInputEnabled(true);
        // The search view's secondary action opens the same filter dialog as the bottom panel
        // does.
        baseVkSearchView.setSecondaryActionListener(new SearchParamsOpener(this));
        ImageView paramsButton = baseVkSearchView.L;
        paramsButton.setImageResource(R.drawable.vk_icon_filter_24);
        paramsButton.setContentDescription(paramsButton.getContext().getString(R.string.vk_talkback_ic_search_params));
        HashUtils.applyStyle(baseVkSearchView.L, 0L, 0L, null, null, 0.0f, 31);
        View queryView = baseVkSearchView.N;
        // Only the right padding changes, to 128dp. The other three are read back so they keep
        // their values.
        queryView.setPadding(queryView.getPaddingLeft(), baseVkSearchView.N.getPaddingTop(), DensityUtils.dp(128), baseVkSearchView.N.getPaddingBottom());
        baseVkSearchView.E(true, !this.searchParams.isDefault());
        FocusUtils.requestFocus(baseVkSearchView.N);
        // The search view's back action calls the activity's onBackPressed, which dispatches to
        // the back callback registered in onCreate while it is enabled.
        baseVkSearchView.setOnBackClickListener(new BackPressAction(this));
        SearchEventBus searchEventBus = SearchEventBus.INSTANCE;
        // Two SearchEventBus subscriptions on the main thread. One passes events through
        // DispatchAdapter to the login ResultDispatcher holding the search view. The other goes
        // through AuthConverter.PASS_THROUGH to the session ResultDispatcher holding this fragment
        // and the search view.
        ApiCall.addTo(new vr.n_2<>(searchEventBus.observe(), DispatchAdapter.INSTANCE).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.auth.login.ResultDispatcher(baseVkSearchView), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), this.viewDisposables);
        ApiCall.addTo(new vr.n_2<>(searchEventBus.observe(), AuthConverter.PASS_THROUGH).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new app.auth.session.ResultDispatcher(this, baseVkSearchView), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), this.viewDisposables);

        final class OpenParamsListener extends ss.m_2 implements rs.l_2 {
            public OpenParamsListener() {
                super(1);
            }

            @Override
            public final Object b(Object o) {
                SearchFragment.openParamsDialog(SearchFragment.this);
                return kotlin.Unit.INSTANCE;
            }
        }
        // A tap anywhere in the bottom parameters panel reopens the filter dialog. The returned
        // container is kept for the panel animator.
        this.bottomParamsContainer = ViewExt.withClickListener(inflate, R.id.ll_bottom_parameters_container, new OpenParamsListener());

        final class ResetParamsListener extends ss.m_2 implements rs.l_2 {
            public ResetParamsListener() {
                super(1);
            }

            @Override
            public final Object b(Object o) {
                // Resetting in place matters: P and the back callback read this same searchParams
                // object, so the next page request uses the default filters.
                SearchFragment.this.searchParams.reset();
                PeopleSearchState event = new PeopleSearchState(SearchFragment.this.searchParams, true);
                SearchEventBus.INSTANCE.events.e(event);
                // A null title is acceptable here because the hide branch of setLoadingState never
                // reads it.
                SearchFragment.this.setLoadingState(null, true);
                return kotlin.Unit.INSTANCE;
            }
        }
        ViewExt.withClickListener(inflate, R.id.iv_close, new ResetParamsListener());
        this.subtitleView = (TextView) ViewExt.find$default(inflate, R.id.tv_subtitle, null, 2);
        View view = this.bottomParamsContainer;
        if (view != null) {
            // 8 is View.GONE, so the panel starts hidden and takes no layout space until
            // setLoadingState shows it.
            view.setVisibility(8);
        }
        // Built on the same container the click listener was attached to. setLoadingState fades
        // that container in and out.
        this.bottomPanelAnimator = new BottomPanelAnimator(this.bottomParamsContainer);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            // 48 is SOFT_INPUT_ADJUST_NOTHING, so the keyboard neither resizes nor pans the
            // window. The mode is only written when the current value differs.
            if (window != null && window.getAttributes().softInputMode != 48) {
                window.setSoftInputMode(48);
            }
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        // disposables collects every subscription from onCreate and V0. This call runs only in
        // onDestroy; the onCreateView subscriptions are disposed in onDestroyView.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.viewDisposables.dispose();
        // Cleared so that the null checks in the back callback and in openParamsDialog skip the
        // destroyed view instead of reaching it.
        this.searchView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String str = "";
        if (arguments != null) {
            // getString with a default returns the empty string when the key is missing or maps to
            // null. Both branches therefore leave accessToken non-null.
            str = arguments.getString("accessToken", str);
        }
        this.accessToken = str;
        // Made in onCreate and kept in disposables, so this SearchEventBus subscription survives
        // view recreation. Events passing AuthConverter.INSTANCE_CHECK reach
        // PeopleSearchConsumer(this, 0) on the main thread.
        ApiCall.addTo(new vr.n_2<>(SearchEventBus.INSTANCE.observe(), AuthConverter.INSTANCE_CHECK).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new PeopleSearchConsumer(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), this.disposables);
        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is at least started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SearchFragment fragment = SearchFragment.this;
                // Order of undoing: non-default filters are reset first. With default filters, a
                // non-empty query is cleared. Only default filters plus an empty query let the
                // press leave the screen. For example, with filters set and query "abc", the
                // filters reset, the query clears, an event with false is posted, and the screen
                // stays.
                boolean isDefault = fragment.searchParams.isDefault();
                String query = null;
                boolean handled = true;
                if (!isDefault) {
                    // Non-default filters: reset them first instead of leaving the screen
                    fragment.searchParams.reset();
                    BaseVkSearchView view = fragment.searchView;
                    if (view != null) {
                        query = view.getQuery();
                    }
                    PeopleSearchState event;
                    // The event's flag is false when a query was cleared together with the
                    // filters, and true when the query was already empty or the view was gone.
                    if (query != null && query.length() != 0) {
                        BaseVkSearchView view1 = fragment.searchView;
                        if (view1 != null) {
                            view1.setQuery("");
                        }
                        event = new PeopleSearchState(fragment.searchParams, false);
                    } else {
                        event = new PeopleSearchState(fragment.searchParams, true);
                    }
                    SearchEventBus.INSTANCE.events.e(event);
                } else {
                    BaseVkSearchView view = fragment.searchView;
                    if (view != null) {
                        query = view.getQuery();
                    }
                    if (query != null && query.length() != 0) {
                        BaseVkSearchView view1 = fragment.searchView;
                        if (view1 != null) {
                            view1.setQuery("");
                        }
                    } else {
                        // A null query, when the search view is gone, counts the same as an empty
                        // one: nothing is left to undo.
                        handled = false;
                    }
                }
                if (!handled) {
                    // Disabling first is required. The activity's onBackPressed re-dispatches
                    // through the same OnBackPressedDispatcher, and an enabled callback would take
                    // the press again and recurse. The callback stays disabled afterwards.
                    setEnabled(false);
                    SearchFragment.this.requireActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public jr.j_2<PageResult<UserItem>> E0(com.vk.lists.c_2 helper, boolean reload) {
        // A first load and a reload both restart at offset 0. The reload flag is not used.
        return P(0, helper);
    }

    @Override
    public jr.j_2<PageResult<UserItem>> P(int offset, com.vk.lists.c_2 helper) {
        UserRepository userRepository = SuperappServices.getSuperappApi().authStorage;
        String token = this.accessToken;
        String query = this.searchQuery;
        // The count sent with the request comes from the helper passed in by the list.
        int count = helper.a();
        SearchFilters filters = this.searchParams;
        // A missing country or city is sent as 0.
        int countryId = filters.getCountry() != null ? filters.getCountry().id : 0;
        int cityId = filters.getCity() != null ? filters.getCity().id : 0;
        Gender gender = Gender.Companion.fromCode(filters.gender);
        int ageFrom = this.searchParams.ageFrom;
        int ageTo = this.searchParams.ageTo;
        int relationId = this.searchParams.relationship.id;
        RelationsStatus found = null;
        // Linear scan of RelationsStatus for the stored relationship id. The first match wins.
        for (RelationsStatus status : RelationsStatus.values()) {
            if (status.getId() == relationId) {
                found = status;
                break;
            }
        }
        // An id with no matching status falls back to NONE, which the switch below sends as
        // NOT_SPECIFIED.
        RelationsStatus relationsStatus = found == null ? RelationsStatus.NONE : found;
        // Throws ClassCastException if userRepository is any other UserRepository implementation.
        UserDataService service = (UserDataService) userRepository;
        ApiSex sex;
        // UNDEFINED is sent as ApiSex.ANY. Any other Gender constant reaches the default branch
        // and throws.
        switch (gender) {
            case UNDEFINED:
                sex = ApiSex.ANY;
                break;
            case FEMALE:
                sex = ApiSex.FEMALE;
                break;
            case MALE:
                sex = ApiSex.MALE;
                break;
            default:
                throw new b3.a_2();
        }
        ApiRelation relation;
        // CIVIL_MARRIAGE shares NOT_SPECIFIED with NONE, so choosing it sends the same status
        // value as choosing nothing.
        switch (relationsStatus) {
            case NONE:
            case CIVIL_MARRIAGE:
                relation = ApiRelation.NOT_SPECIFIED;
                break;
            case NOT_MARRIED:
                relation = ApiRelation.NOT_MARRIED;
                break;
            case MEETS:
                relation = ApiRelation.RELATIONSHIP;
                break;
            case ENGAGED:
                relation = ApiRelation.ENGAGED;
                break;
            case MARRIED:
                relation = ApiRelation.MARRIED;
                break;
            case COMPLICATED:
                relation = ApiRelation.COMPLICATED;
                break;
            case ACTIVELY_LOOKING:
                relation = ApiRelation.ACTIVELY_SEARCHING;
                break;
            case IN_LOVE:
                relation = ApiRelation.IN_LOVE;
                break;
            default:
                throw new b3.a_2();
        }
        Iterable fields = nk.m_2.i(new UserField[]{UserField.FIRST_NAME_NOM, UserField.LAST_NAME_NOM, UserField.SEX, UserField.CITY,
                UserField.PHOTO, UserField.PHOTO_50, UserField.PHOTO_100, UserField.PHOTO_200, UserField.PHOTO_400});
        RequestParams request = new RequestParams<>("users.search", ApiParsers.USERS_SEARCH);
        // The check skips only a null query. An empty query is still passed to putString.
        if (query != null) {
            RequestParams.putString$default(request, "q", query, 0, 0, 12);
        }
        RequestParams.putInt$default(request, "offset", offset, 0, 0, 8);
        request.putInt("count", count, 0, 1000);
        // Sized from the field count by collectionSizeOrDefault, which uses 10 only for inputs
        // that are not collections. Each field is sent by its getKey string.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (UserField field : (Iterable<UserField>) fields) {
            list.add(field.getKey());
        }
        request.putList("fields", list);
        RequestParams.putInt$default(request, "city", cityId, 0, 0, 8);
        RequestParams.putInt$default(request, "country", countryId, 0, 0, 8);
        RequestParams.putInt$default(request, "sex", sex.getValue(), 0, 0, 12);
        RequestParams.putInt$default(request, "status", relation.getValue(), 0, 0, 12);
        RequestParams.putInt$default(request, "age_from", ageFrom, 0, 0, 8);
        RequestParams.putInt$default(request, "age_to", ageTo, 0, 0, 8);
        ResponseParser apiRequest = MiscUtilsKt.createRequest(request);
        // The token taken from the fragment arguments is set on the request, and no secret is
        // attached.
        apiRequest.accessToken = token;
        apiRequest.secret = null;
        jr.j_2 observable = ResponseParser.toObservable$default(apiRequest, null, 1, null);
        // The user converter from UserDataService is wrapped in PairMapper, and the wrapped stream
        // is what E0 and P return as PageResult pages of UserItem.
        UserListMapper converter = (UserListMapper) service.userConverter.getValue();
        PairMapper mapper = new PairMapper(converter, 1);
        return new vr.u_2<>(observable, mapper);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseSearchFragment dialog = this.paramsDialog;
        // Only request code 747 with RESULT_OK (-1) is forwarded, and only once a filter dialog
        // has been opened. A null Intent forwards a null city.
        if (dialog != null && requestCode == 747 && resultCode == -1) {
            dialog.onCitySelected(data != null ? (City) data.getParcelableExtra("city") : null);
        }
    }

    // loading == true hides the parameters panel, otherwise it is shown with the given subtitle
    public final void setLoadingState(String title, boolean loading) {
        RecyclerView recyclerView;
        int top;
        int bottom;
        if (loading) {
            BottomPanelAnimator animator = this.bottomPanelAnimator;
            // A hide already running is left alone. A running show is cancelled so that the two
            // fades never animate alpha at the same time.
            if (animator != null && animator.hideAnimator == null) {
                View view = animator.viewRef.get();
                if (view != null) {
                    Animator showAnimator = animator.showAnimator;
                    if (showAnimator != null) {
                        showAnimator.cancel();
                        animator.showAnimator = null;
                    }
                    // A single target value makes the fade start from the current alpha, so a
                    // half-shown panel fades out from where it stopped.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f});
                    ofFloat.setDuration(200L);
                    animator.hideAnimator = ofFloat;
                    ofFloat.addListener(new HideFadeListener(animator, view, true, null));
                    animator.hideAnimator.start();
                }
            }
            // Padding is applied only when the list and its RecyclerView exist. Otherwise the
            // method returns after the animation step.
            RecyclerPaginatedView view = this.listView;
            if (view == null) {
                return;
            }
            recyclerView = view.getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            // Panel hidden: 8dp at both ends, the same as set in onCreateView.
            top = DensityUtils.dp(8);
            bottom = DensityUtils.dp(8);
        } else {
            TextView textView = this.subtitleView;
            if (textView != null) {
                // The title may be null, in which case setText shows empty text.
                textView.setText(title);
            }
            BottomPanelAnimator animator = this.bottomPanelAnimator;
            if (animator != null && animator.showAnimator == null) {
                View view = animator.viewRef.get();
                if (view != null) {
                    Animator hideAnimator = animator.hideAnimator;
                    if (hideAnimator != null) {
                        hideAnimator.cancel();
                        animator.hideAnimator = null;
                    }
                    // 8 is GONE and 4 is INVISIBLE. A panel that was off screen starts from alpha
                    // 0, while a visible one fades from its current alpha.
                    if (view.getVisibility() == 8 || view.getVisibility() == 4) {
                        view.setAlpha(0.0f);
                    }
                    // 0 is VISIBLE. It is set before the fade starts, otherwise the animation
                    // would run on a view that is not drawn.
                    view.setVisibility(0);
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f});
                    // The show fade takes 150ms, shorter than the 200ms hide fade.
                    ofFloat.setDuration(150L);
                    animator.showAnimator = ofFloat;
                    ofFloat.addListener(new ShowFadeListener(animator));
                    animator.showAnimator.start();
                }
            }
            RecyclerPaginatedView view = this.listView;
            if (view == null) {
                return;
            }
            recyclerView = view.getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            top = DensityUtils.dp(8);
            // Panel shown: 64dp of bottom padding leaves space at the end of the list while the
            // panel is visible.
            bottom = DensityUtils.dp(64);
        }
        recyclerView.setPadding(0, top, 0, bottom);
    }

    @Override
    public void V0(jr.j_2 observable, boolean isNew, com.vk.lists.c_2 helper) {
        // isNew and the helper are handed to PageLoadObserver, which receives each emitted page.
        PageLoadObserver observer = new PageLoadObserver(isNew, this, helper);
        ErrorLogger logger = ErrorLogger.INSTANCE;
        io.reactivex.disposables.Disposable subscribe = observable.B(observer, new ErrorHandler(logger, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // Added to disposables, so a page load is only cancelled in onDestroy, not when the view
        // is destroyed.
        ApiCall.addTo(subscribe, this.disposables);
        this.loadSubscription = subscribe;
    }
}
