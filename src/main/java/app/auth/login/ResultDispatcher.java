/*
 * Adapts one Consumer interface to many unrelated callbacks: each of the 27 constructors stores a
 * single target object together with a fixed kind code, and accept casts the target and the
 * incoming value to the types that kind expects before acting on them. Kinds 0 to 8 and 10 to 26
 * each have a case, and every other code, including the 27 set by the browser-activity
 * constructor, falls through to the default branch. Many branches handle failures of asynchronous
 * requests by reporting them to a bridge or a view, and others react to subscription start, text
 * changes or loaded data. Any throwable raised inside a branch, checked or not, leaves accept
 * unchanged through sneakyThrow.
 */
package app.auth.login;

import classifieds.ClassifiedsView;

import ads.bridge.AdRefreshController;
import ads.bridge.ClipboardEventHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.p_2;

import app.auth.ListFieldAppender;
import app.auth.UserEntries;
import app.auth.callbacks.TaggedCallback;
import app.auth.session.TokenErrorHandler;
import app.auth.widget.PhoneDigitsReplacer;
import app.core.AppContext;
import app.core2.AppUtils;
import app.countries2.Country;
import app.countries2.CountryAdapter;
import app.countries2.CountryComparator;
import app.countries2.CountryItem;
import app.countries2.CountryPickerFragment;
import app.countries2.LetterHeader;
import app.countries2.ListItem;
import app.dispatch2.ResultHandler;
import app.fonts.ItemStyle;
import app.geodata.AllowMessagesBase;
import app.geodata.GeoController;
import app.geodata.StorageGetKeysOperation;
import app.geodata.StorageGetOperation;
import app.geodata.StorageSetOperation;
import app.holder.ComponentHolder;
import app.init.ErrorDescriptor;
import app.leaderboard.BrowserEvent;
import app.phone.ErrorMapper;
import app.phone.ViewUtils;
import app.search2.SearchFragment;
import app.superapp.SuperappServices;
import app.superapp.bridge.LoadResult;
import app.superapp.bridge.RetryingLoader;
import app.ui.settings.AccountsSettings;
import app.ui2.BaseItem;
import app.ui2.BrowserTypeStyle;
import app.ui2.ContentItem;
import app.ui2.SimpleItem;
import app.ui2.StyledItem;
import app.ui3.DensityUtils;
import app.webview.handlers.MiniAppBridge;
import app.wrap.TaggedHolder;

import sharing.ShareHandler;
import sharing.ShareResult;

import auth.provider.ProviderValidator;

import auth4.AuthHashes;
import auth4.VkUser;

import exceptions.IllegalItemException;

import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.dto.common.id.UserId;
import com.vk.internal.core.ui.search.BaseVkSearchView;
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import com.vk.superapp.browser.utils.OperationStatus;

import accounts.AccountProfileType;

import digits.DigitsExtractor;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import host.ActivityHost;

import collections.CollectionCapacity;
import collections.CollectionUtils;
import collections.IndexedIterable;
import collections.IndexedValue;

import iterators.IndexingIterator;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import jr.Single;

import requests.ApiRequestParams;
import app.requests.ResponseParser;

import io.reactivex.disposables.CompositeDisposable;
import kr.Disposable;

import friendspicker.FriendsPickerPresenter;

import shareinfo.ShareType;

import events.AuthEvent;

import reactive.Consumer;

import org.json.JSONObject;

import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import analytics4.Analytics;

import textevents.UserInfo;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import regex.StringSearch;
import regex.StringUtils;

import functions.Function1;

import ru.pelraro.mailnews.R;


import superapp.bridge.ServiceFactory;

import accounts.AccountsView;

import ui.checkbox.CheckboxController;

import survey.SurveyData;

import sequences.InstanceOfFilter;
import sequences.SequenceOps;

import app.log.ErrorLogger;
import logging.Logger2;
import logging.Logger2.Failure;

import kotlin.jvm.internal.Intrinsics;

import apierrors.AuthError;

/**
 * Consumer that dispatches the received value to one of several handlers, selected by {@link #kind}.
 */
public final class ResultDispatcher implements Consumer {
    /**
     * Selects the branch accept runs. Each constructor sets it once and it is never reassigned, so
     * one instance always handles one kind of value. A code with no case of its own, such as 27,
     * reaches the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * The object the selected branch acts on. Its runtime type must match the cast in that branch,
     * or accept throws ClassCastException. The String constructor is the one case where this is a
     * plain value passed on to another call rather than the receiver of the work.
     */
    public final Object target;

    /**
     * Kind 1 never reads the stored logger. Its branch calls the static Logger2.logError with the
     * incoming Throwable.
     */
    public /* synthetic */ ResultDispatcher(Logger2 logger2) {
        this.kind = 1;
        this.target = logger2;
    }

    /**
     * Kind 27 has no case of its own. It is handled by the default branch, which expects a
     * BrowserEvent as the incoming value.
     */
    public /* synthetic */ ResultDispatcher(VkBrowserActivity target) {
        this.kind = 27;
        this.target = target;
    }

    public /* synthetic */ ResultDispatcher(AllowMessagesBase allowMessagesBase) {
        this.kind = 17;
        this.target = allowMessagesBase;
    }

    public /* synthetic */ ResultDispatcher(GeoController geoController) {
        this.kind = 18;
        this.target = geoController;
    }

    public /* synthetic */ ResultDispatcher(CheckboxController checkboxController) {
        this.kind = 24;
        this.target = checkboxController;
    }

    public /* synthetic */ ResultDispatcher(ShareHandler shareHandler) {
        this.kind = 25;
        this.target = shareHandler;
    }

    /**
     * Two constructors take a StorageSetOperation. Only the constructor called decides the branch:
     * this one selects kind 19, which reports INVALID_PARAMS for the widget preview method.
     */
    public /* synthetic */ ResultDispatcher(StorageSetOperation geoSettings) {
        this.kind = 19;
        this.target = geoSettings;
    }

    /**
     * This overload selects kind 22 for the same target type, and that branch reports
     * UNKNOWN_ERROR for STORAGE_SET.
     */
    public /* synthetic */ ResultDispatcher(StorageSetOperation geoSettings, String requestId) {
        this.kind = 22;
        this.target = geoSettings;
    }

    public /* synthetic */ ResultDispatcher(ProviderValidator providerValidator) {
        this.kind = 3;
        this.target = providerValidator;
    }

    public /* synthetic */ ResultDispatcher(FriendsPickerPresenter friendsPickerHolder) {
        this.kind = 23;
        this.target = friendsPickerHolder;
    }

    public /* synthetic */ ResultDispatcher(ListFieldAppender.TokenMarker tokenMarker) {
        this.kind = 6;
        this.target = tokenMarker;
    }

    public /* synthetic */ ResultDispatcher(StorageGetOperation geoStorageGet) {
        this.kind = 20;
        this.target = geoStorageGet;
    }

    public /* synthetic */ ResultDispatcher(StorageGetKeysOperation geoStorageKeys) {
        this.kind = 21;
        this.target = geoStorageKeys;
    }

    public /* synthetic */ ResultDispatcher(VkAuthPhoneView vkAuthPhoneView) {
        this.kind = 8;
        this.target = vkAuthPhoneView;
    }

    public /* synthetic */ ResultDispatcher(AccountsSettings accountsSettings) {
        this.kind = 4;
        this.target = accountsSettings;
    }

    public /* synthetic */ ResultDispatcher(BaseVkSearchView baseVkSearchView) {
        this.kind = 11;
        this.target = baseVkSearchView;
    }

    public /* synthetic */ ResultDispatcher(com.vk.lists.i_2 listsHolder) {
        this.kind = 10;
        this.target = listsHolder;
    }

    /**
     * Kind 0 reacts to the start of a subscription. It expects a Disposable as the incoming value.
     */
    public /* synthetic */ ResultDispatcher(AuthFlow authFlow) {
        this.kind = 0;
        this.target = authFlow;
    }

    public /* synthetic */ ResultDispatcher(RetryingLoader retryingLoader) {
        this.kind = 26;
        this.target = retryingLoader;
    }

    public /* synthetic */ ResultDispatcher(CountryPickerFragment countryPickerFragment) {
        this.kind = 2;
        this.target = countryPickerFragment;
    }

    /**
     * Kind 7 passes this activity, together with the AuthHashes it receives, straight to u_2.D.
     */
    public /* synthetic */ ResultDispatcher(Activity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public /* synthetic */ ResultDispatcher(ClipboardEventHandler clipboardEventHandler) {
        this.kind = 14;
        this.target = clipboardEventHandler;
    }

    public /* synthetic */ ResultDispatcher(AdRefreshController adRefreshController) {
        this.kind = 15;
        this.target = adRefreshController;
    }

    public /* synthetic */ ResultDispatcher(MiniAppBridge webBridgeHandler) {
        this.kind = 12;
        this.target = webBridgeHandler;
    }

    public /* synthetic */ ResultDispatcher(ActivityHost.MiniAppPresenter miniAppPresenter) {
        this.kind = 16;
        this.target = miniAppPresenter;
    }

    /**
     * Kind 13 keeps this string until a subscription starts, then hands it to the superapp API's
     * handleResult.
     */
    public /* synthetic */ ResultDispatcher(String str) {
        this.kind = 13;
        this.target = str;
    }

    public /* synthetic */ ResultDispatcher(ss.z_2 loadingTimer) {
        this.kind = 5;
        this.target = loadingTimer;
    }

    /**
     * The type of obj depends on kind. It is a Disposable for the subscription-start hooks (0, 5,
     * 13, 17), a Throwable for the error hooks, and a data value such as a list, event or result
     * for the rest. Kinds 10 and 11 do not read it at all. A mismatched type fails with
     * ClassCastException before any work is done.
     */
    @Override
    public final void accept(Object obj) {
        // The whole switch sits inside one try. That way the checked JSONException from
        // JSONObject.put, like any other throwable, can leave this method even though accept
        // declares no checked exceptions.
        try {
            switch (this.kind) {
                case 0: {
                    AuthFlow authFlow = (AuthFlow) this.target;
                    Disposable disposable = (Disposable) obj;
                    // Throws at once if the stored target is null, before any view is touched. The
                    // same guard opens most branches below.
                    Intrinsics.checkNotNullParameter(authFlow, "this$0");
                    // Switches the view into its loading state as soon as the subscription starts.
                    // The Disposable is cast but not kept.
                    authFlow.view.setLoading(true);
                    return;
                }
                case 1:
                    Logger2.logError((Throwable) obj);
                    return;
                case 2: {
                    CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.target;
                    UserInfo userInfo = (UserInfo) obj;
                    CountryPickerFragment.Companion companion = CountryPickerFragment.companion;
                    Intrinsics.checkNotNullParameter(countryPickerFragment, "this$0");
                    // The adapter is a late-initialised property. A text event arriving before the
                    // fragment sets it throws UninitializedPropertyAccessException.
                    CountryAdapter countryAdapter = countryPickerFragment.adapter;
                    if (countryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The query is the full current text carried by the change event, not just the
                    // part that changed.
                    String query = userInfo.getText().toString();
                    // Blank input, for example only spaces, restores the unfiltered list: items is
                    // cleared and refilled with exactly what allItems holds, in its stored order.
                    if (query == null || StringUtils.isBlank(query)) {
                        countryAdapter.items.clear();
                        countryAdapter.items.addAll(countryAdapter.allItems);
                        countryAdapter.view.refresh();
                        return;
                    }
                    // From here on, items stays empty until the filtered list is built. If nothing
                    // matches, the view refreshes on an empty list.
                    countryAdapter.items.clear();
                    // Chooses between code search and name search. A query made only of plus signs
                    // and digits, e.g. "+49" or "7", takes the first branch. A query with any
                    // other character, e.g. "ge", takes the prefix branch.
                    Pattern compile = Pattern.compile("^[+0-9]*$");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    Intrinsics.checkNotNullParameter(query, "input");
                    ArrayList filtered;
                    if (compile.matcher(query).find()) {
                        // Keeps only CountryItem entries that pass the ResultHandler predicate
                        // built from the query, then sorts them with CountryComparator. Numeric
                        // results therefore come out in comparator order, not allItems order.
                        List sorted = CollectionUtils.sortedWith(SequenceOps.toList(SequenceOps.filter(SequenceOps.filter(CollectionUtils.asSequence(countryAdapter.allItems), new InstanceOfFilter(CountryItem.class)), new ResultHandler(query))), new CountryComparator());
                        filtered = new ArrayList();
                        // Holds the first letter of the last country added. A LetterHeader is
                        // inserted whenever that letter changes, e.g. Chad, Chile, Denmark gives
                        // header C, Chad, Chile, header D, Denmark.
                        Character letter = null;
                        for (ListItem item : (List<ListItem>) sorted) {
                            if (item instanceof CountryItem) {
                                // Reading the first character of a country name throws
                                // StringIndexOutOfBoundsException if a name is empty.
                                char charAt = ((CountryItem) item).country.name.charAt(0);
                                if (letter == null || charAt != letter.charValue()) {
                                    letter = Character.valueOf(charAt);
                                    filtered.add(new LetterHeader(letter.charValue()));
                                }
                                filtered.add(item);
                            }
                        }
                    } else {
                        // Name queries keep the order of allItems and match by prefix through
                        // a case-blind startsWith. Entries that are not countries never match.
                        Iterable allItems = countryAdapter.allItems;
                        ArrayList matches = new ArrayList();
                        for (Object next : allItems) {
                            ListItem listItem = (ListItem) next;
                            CountryItem countryItem;
                            if (listItem instanceof CountryItem) {
                                countryItem = (CountryItem) listItem;
                            } else {
                                countryItem = null;
                            }
                            // Example: the query "ge" keeps Georgia and Germany but not Algeria,
                            // because only the start of the name is compared.
                            if (countryItem != null ? kotlin.text.StringsKt.startsWith(countryItem.country.name, query, true) : false) {
                                matches.add(next);
                            }
                        }
                        filtered = new ArrayList();
                        // Headers are grouped the same way as in the numeric branch, but over the
                        // matches in allItems order. A letter gets a second header if its names
                        // are not next to each other in allItems.
                        Character letter = null;
                        for (ListItem item : (ArrayList<ListItem>) matches) {
                            if (item instanceof CountryItem) {
                                char charAt = ((CountryItem) item).country.name.charAt(0);
                                if (letter == null || charAt != letter.charValue()) {
                                    letter = Character.valueOf(charAt);
                                    filtered.add(new LetterHeader(letter.charValue()));
                                }
                                filtered.add(item);
                            }
                        }
                    }
                    if (!filtered.isEmpty()) {
                        countryAdapter.items.addAll(filtered);
                    }
                    // The refresh runs whether or not anything matched, so the view never keeps
                    // showing results from the previous query.
                    countryAdapter.view.refresh();
                    return;
                }
                case 3: {
                    ProviderValidator providerValidator = (ProviderValidator) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(providerValidator, "this$0");
                    // The failure is logged before it is turned into a message for the user.
                    Logger2.log(new Failure(error));
                    TaggedHolder taggedHolder = providerValidator.holder;
                    Context context = providerValidator.context;
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // Maps the throwable, using the validator's context, to an error whose text
                    // becomes the message that is shown.
                    String message = ErrorMapper.toVkError(context, error).text;
                    // Throws NullPointerException if the validator has no holder, before the
                    // router is reached.
                    Objects.requireNonNull(taggedHolder);
                    Intrinsics.checkNotNullParameter(message, "error");
                    // The holder's target is cast to p_2 for the router. Any other type stored
                    // there fails with ClassCastException.
                    SuperappServices.getSuperappUiRouter().showError((p_2) taggedHolder.target, message);
                    return;
                }
                case 4: {
                    AccountsSettings accountsSettings = (AccountsSettings) this.target;
                    List loadedUsers = (List) obj;
                    Intrinsics.checkNotNullParameter(accountsSettings, "this$0");
                    Intrinsics.checkNotNullExpressionValue(loadedUsers, "loadedUsers");
                    int selectedIndex = 0;
                    // Converts each loaded UserEntry into a VkUser, keeping the input order. The
                    // new list is presized from the size of the input.
                    ArrayList loadedAccounts = new ArrayList(CollectionCapacity.collectionSizeOrDefault(loadedUsers, 10));
                    for (UserEntries.UserEntry userEntry : (Iterable<UserEntries.UserEntry>) loadedUsers) {
                        UserId userId = userEntry.userId;
                        String exchangeToken = userEntry.exchangeToken;
                        String name = userEntry.name;
                        String avatar = userEntry.avatar;
                        // A user with no entry in notificationsCountCache gets a count of -1, not
                        // 0.
                        Object notificationsCount = accountsSettings.notificationsCountCache.get(userId.getValue(), Integer.valueOf(-1));
                        Intrinsics.checkNotNullExpressionValue(notificationsCount, "notificationsCountCache.get(it.userId.value, -1)");
                        int count = ((Number) notificationsCount).intValue();
                        AccountProfileType profileType = userEntry.profileType;
                        loadedAccounts.add(new VkUser(userId, exchangeToken, name, avatar, count, profileType));
                    }
                    // Looks up the previous selection in the old users list before that list is
                    // replaced, so the selected index carries over a reload. E.g. old [A, B, C]
                    // with B selected gives index 1, and a new list [A, D, C] then selects D.
                    UserId selectedUserId = accountsSettings.selectedUserId;
                    if (selectedUserId != null) {
                        Iterator iterator = ((IndexedIterable) CollectionUtils.withIndex(accountsSettings.users)).iterator();
                        Object match;
                        // Stops at the first entry whose userId equals selectedUserId. If nothing
                        // matches, or the old list is empty, match ends up null and selectedIndex
                        // stays 0.
                        do {
                            IndexingIterator indexingIterator = (IndexingIterator) iterator;
                            if (!indexingIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = indexingIterator.next();
                        } while (!Intrinsics.areEqual(((VkUser) ((IndexedValue) match).value).userId, selectedUserId));
                        IndexedValue indexedValue = (IndexedValue) match;
                        Integer index;
                        if (indexedValue != null) {
                            index = indexedValue.index;
                        } else {
                            index = null;
                        }
                        if (index != null) {
                            selectedIndex = index;
                        }
                    }
                    // The old entries are dropped only after the lookup above has read them. The
                    // list object itself is kept and refilled, not replaced.
                    accountsSettings.users.clear();
                    accountsSettings.users.addAll(loadedAccounts);
                    if (!accountsSettings.users.isEmpty()) {
                        // Clamps an index that is past the end of a shorter new list to its last
                        // element, e.g. index 4 in a new list of 3 becomes 2.
                        if (selectedIndex >= accountsSettings.users.size()) {
                            selectedIndex = AppUtils.lastIndex(accountsSettings.users);
                        }
                        // selectedUserId is rewritten to whichever account now sits at that index,
                        // which can differ from the old selection when the list changed.
                        accountsSettings.selectedUserId = accountsSettings.users.get(selectedIndex).userId;
                        // Both view calls are skipped when no view is attached. The selection
                        // state above is updated either way.
                        AccountsView accountsView = accountsSettings.getAccountsView();
                        if (accountsView != null) {
                            accountsView.showAccounts(accountsSettings.users, selectedIndex);
                        }
                        AccountsView accountsView2 = accountsSettings.getAccountsView();
                        if (accountsView2 != null) {
                            accountsView2.selectAccount(accountsSettings.users, selectedIndex);
                        }
                        // Starts one request per account, built from that account's exchange token
                        // and the current state revision. Success goes to TaggedCallback and
                        // failure to TokenErrorHandler, each bound to that account's id.
                        for (VkUser vkUser : accountsSettings.users) {
                            UserId userId = vkUser.userId;
                            AccountProfileType profileType = vkUser.profileType;
                            String exchangeToken = vkUser.exchangeToken;
                            // Throws before any request is built if the superapp API's
                            // httpTransport is null, or ClassCastException if it is not a
                            // ServiceFactory.
                            Objects.requireNonNull((ServiceFactory) SuperappServices.getSuperappApi().httpTransport);
                            Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
                            AppContext appContext = AppContext.INSTANCE;
                            io.reactivex.Single request = ResponseParser.toSingle(new ApiRequestParams(exchangeToken, appContext.getStateRevision()), appContext.getManager(), 0, null);
                            TaggedCallback onSuccess = new TaggedCallback(accountsSettings, userId, exchangeToken, profileType);
                            TokenErrorHandler onError = new TokenErrorHandler(accountsSettings, userId);
                            // Each account adds one observer to addDisposable. Reloading with n
                            // accounts therefore adds n more, on top of any added earlier.
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                            request.subscribe(observer);
                            accountsSettings.addDisposable(observer);
                        }
                        // Returning here skips the empty-list path below, which runs only when the
                        // reload produced no accounts.
                        return;
                    }
                    // With no accounts, the empty-list action runs on the main handler after 10 ms. By
                    // then users has already been cleared.
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    // The method reference is bound to this accountsSettings instance when it is
                    // created, not when it runs.
                    Runnable emptyListAction = accountsSettings::showNoAccounts;
                    // The main-thread check has no effect here; the action is always posted with a delay.
                    Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
                    ((Handler) ViewUtils.mainHandler$delegate.getValue()).postDelayed(emptyListAction, 10L);
                    return;
                }
                case 5: {
                    ss.z_2 loadingTimer = (ss.z_2) this.target;
                    Disposable disposable = (Disposable) obj;
                    Intrinsics.checkNotNullParameter(loadingTimer, "$startLoadingTime");
                    // Stamps the current wall-clock time in milliseconds on the holder the moment
                    // the subscription begins.
                    loadingTimer.a = System.currentTimeMillis();
                    return;
                }
                case 6: {
                    ListFieldAppender.TokenMarker tokenMarker = (ListFieldAppender.TokenMarker) this.target;
                    Throwable error = (Throwable) obj;
                    ListFieldAppender tokenManager = ListFieldAppender.NONE;
                    Intrinsics.checkNotNullParameter(tokenMarker, "$callback");
                    ((ComponentHolder) tokenMarker).t();
                    // The class-wide static enabled flag is set only after the call on the marker.
                    // It is shared by every user of ListFieldAppender, not just this marker.
                    ListFieldAppender.enabled = true;
                    return;
                }
                case 7:
                    u_2.D((Activity) this.target, (AuthHashes) obj);
                    return;
                case 8: {
                    VkAuthPhoneView vkAuthPhoneView = (VkAuthPhoneView) this.target;
                    UserInfo textChange = (UserInfo) obj;
                    int phoneViewFlags = VkAuthPhoneView.G;
                    Intrinsics.checkNotNullParameter(vkAuthPhoneView, "this$0");
                    // The event gives a start offset, the length removed (before) and the length
                    // inserted (count). The substring taken further down confirms that count
                    // characters starting at start are the new text.
                    int start = textChange.getStart();
                    int before = textChange.getBefore();
                    int count = textChange.getCount();
                    // Only insertions (count greater than 0) can trigger the interaction event.
                    if (count > 0 && vkAuthPhoneView.b) {
                        Analytics.INSTANCE.track(AuthEvent.AuthEventType.INPUT_NUMBER_INTERACTION, null);
                        vkAuthPhoneView.b = false;
                    }
                    if (vkAuthPhoneView.E) {
                        return;
                    }
                    // Matches a change that replaced the whole field with at least three
                    // characters, e.g. pasting "+7 912 123-45-67" into an empty field gives start
                    // 0, before 0 and count equal to the text length.
                    if (start == 0 && count >= 3 && count == vkAuthPhoneView.f.getText().length() && before < count) {
                        String onlyDigits = DigitsExtractor.extract(vkAuthPhoneView.f.getText());
                        String countryIso = vkAuthPhoneView.country.code;
                        Country country = Country.DEFAULT;
                        Country country2 = Country.DEFAULT;
                        // A leading "8" is stripped only for these countries.
                        boolean allowsTrunkPrefix = Intrinsics.areEqual(countryIso, "RU") || Intrinsics.areEqual(countryIso, "KZ");
                        Intrinsics.checkNotNullExpressionValue(onlyDigits, "onlyDigits");
                        // The phone code is checked first. E.g. with phoneCode "7", the digits
                        // "79121234567" become "9121234567". The "8" prefix is tried only when the
                        // code did not match.
                        if (StringUtils.startsWith(onlyDigits, vkAuthPhoneView.country.phoneCode, false, 2)) {
                            vkAuthPhoneView.f.setText(onlyDigits.substring(vkAuthPhoneView.country.phoneCode.length()));
                        } else if (allowsTrunkPrefix && StringUtils.startsWith(onlyDigits, "8", false, 2)) {
                            // Example: with country KZ, the digits "87011234567" become
                            // "7011234567".
                            vkAuthPhoneView.f.setText(onlyDigits.substring(1));
                        }
                        EditText editText = vkAuthPhoneView.f;
                        // Moves the cursor to the end of the text, which may have just been
                        // shortened.
                        editText.setSelection(editText.getText().length());
                    }
                    String phoneWithoutCode = vkAuthPhoneView.getPhoneWithoutCode();
                    // Only an insertion that leaves the number longer than 17 characters is
                    // trimmed. Deletions are never trimmed.
                    if (phoneWithoutCode.length() > 17 && count > 0) {
                        CharSequence text = vkAuthPhoneView.f.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "phoneView.text");
                        String insertedDigits = DigitsExtractor.extract(text.subSequence(start, start + count).toString());
                        // max is how many of the inserted digits still fit under 17. E.g. a
                        // 20-character number after inserting 5 digits has 15 older ones, so max
                        // is 2. It floors at 0 when the older digits alone already exceed 17.
                        int max = Math.max(0, 17 - (phoneWithoutCode.length() - insertedDigits.length()));
                        PhoneDigitsReplacer phoneDigitsReplacer = new PhoneDigitsReplacer(vkAuthPhoneView, start, count, insertedDigits, max);
                        vkAuthPhoneView.E = true;
                        try {
                            phoneDigitsReplacer.invoke();
                        } finally {
                            // Resetting in finally keeps an exception from the replacer from
                            // leaving the early-return check above tripped for later change
                            // events.
                            vkAuthPhoneView.E = false;
                        }
                    }
                    vkAuthPhoneView.c();
                    return;
                }
                case 10: {
                    com.vk.lists.c_2 listsController = ((com.vk.lists.i_2) this.target).b;
                    // The three fields are reset before c() is called, so that call sees the
                    // cleared values. The incoming value is not read.
                    listsController.n = false;
                    listsController.m = null;
                    listsController.o = false;
                    listsController.c();
                    return;
                }
                case 11: {
                    BaseVkSearchView baseVkSearchView = (BaseVkSearchView) this.target;
                    int defaultValue = SearchFragment.defaultValue;
                    Intrinsics.checkNotNullParameter(baseVkSearchView, "$searchView");
                    // Any emission triggers B on the search view, whatever value it carries.
                    baseVkSearchView.B();
                    return;
                }
                case 12: {
                    BridgeApi bridgeHandler = (MiniAppBridge) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(bridgeHandler, "this$0");
                    // Only the cause is inspected. An AuthError wrapped one level deep yields its
                    // own fields, while an AuthError passed directly has no such cause and takes
                    // the generic branch.
                    Throwable cause = error.getCause();
                    BridgeMethod bridgeMethod;
                    JSONObject errorData;
                    JSONObject response;
                    if (cause instanceof AuthError) {
                        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                        AuthError authError = (AuthError) cause;
                        // The log line joins error, description, reason and code with spaces. The
                        // JSON sent to the bridge omits the code.
                        errorLogger.log("auth error: " + authError.error + ' ' + authError.description + ' ' + authError.reason + ' ' + authError.code);
                        bridgeMethod = BridgeMethod.GET_AUTH_TOKEN;
                        String description = authError.description;
                        String errorName = authError.error;
                        String reason = authError.reason;
                        errorData = new JSONObject().put("error", errorName).put("error_description", description).put("error_reason", reason);
                        response = new JSONObject();
                    } else {
                        ErrorLogger.INSTANCE.log("auth error: " + error);
                        bridgeMethod = BridgeMethod.GET_AUTH_TOKEN;
                        // Any non-auth failure gets a fixed payload: an empty error and reason,
                        // with unknown_error as the description.
                        errorData = new JSONObject().put("error", "").put("error_description", "unknown_error").put("error_reason", "");
                        response = new JSONObject();
                    }
                    // Both branches share the same envelope: error_type comes from ErrorType.AUTH,
                    // and error_data from the branch. It is sent as a GET_AUTH_TOKEN error.
                    JSONObject errorResponse = response.put("error_type", ErrorDescriptor.ErrorType.AUTH.getValue()).put("error_data", errorData);
                    Intrinsics.checkNotNullExpressionValue(errorResponse, "JSONObject()\n           \u2026request_id\", requestId) }");
                    bridgeHandler.sendJsonError(bridgeMethod, errorResponse);
                    return;
                }
                case 13: {
                    String result = (String) this.target;
                    Disposable disposable = (Disposable) obj;
                    // Runs when the subscription starts and passes the stored string. The
                    // Disposable is cast but never used.
                    SuperappServices.getSuperappApi().handleResult(result);
                    return;
                }
                case 14: {
                    ClipboardEventHandler clipboardEventHandler = (ClipboardEventHandler) this.target;
                    BaseItem baseItem = (BaseItem) obj;
                    ActivityHost.MiniAppPresenter miniAppPresenter = clipboardEventHandler.bridge.presenter;
                    boolean alreadyHandled;
                    // An item is checked for duplicates only when a presenter exists and the
                    // item's id equals its app id. For such items, non-deleted ones count as
                    // handled and are skipped, and deleted ones are skipped only if their (id,
                    // title) pair is already in seen. Items with any other id, or with no
                    // presenter, are always processed.
                    if (miniAppPresenter != null && baseItem.id == miniAppPresenter.getAppId()) {
                        ItemStyle itemStyle;
                        boolean isDeleted = baseItem instanceof StyledItem
                                && (itemStyle = ((StyledItem) baseItem).style) instanceof BrowserTypeStyle
                                && ((BrowserTypeStyle) itemStyle).type == OperationStatus.DELETED;
                        if (isDeleted) {
                            // The key is an (id, title) Pair, so the same id with a different
                            // title counts as a different entry.
                            alreadyHandled = clipboardEventHandler.seen.contains(new Pair(Long.valueOf(baseItem.id), baseItem.title));
                        } else {
                            alreadyHandled = true;
                        }
                    } else {
                        alreadyHandled = false;
                    }
                    if (!alreadyHandled) {
                        // A sticky item clears pending and records its pair, and a selectable item
                        // removes it. An item that is both ends with its pair absent, because the
                        // removal runs second.
                        if (baseItem.isSticky) {
                            clipboardEventHandler.pending = false;
                            clipboardEventHandler.seen.add(new Pair(Long.valueOf(baseItem.id), baseItem.title));
                        }
                        if (baseItem.isSelectable) {
                            clipboardEventHandler.seen.remove(new Pair(Long.valueOf(baseItem.id), baseItem.title));
                        }
                        // Subtypes are tried in the order StyledItem, SimpleItem, ContentItem, and
                        // at most one is handled. An item with an empty title sends nothing.
                        if (baseItem instanceof StyledItem) {
                            StyledItem styledItem = (StyledItem) baseItem;
                            if (styledItem.title.length() != 0) {
                                ItemStyle styleBase = styledItem.style;
                                // A StyledItem must carry a BrowserTypeStyle with status
                                // CANCELLED, DELETED or ERROR. Any other style or status throws
                                // IllegalItemException out of accept. CANCELLED and DELETED both
                                // map to USER_DENIED.
                                if (!(styleBase instanceof BrowserTypeStyle)) {
                                    throw new IllegalItemException();
                                }
                                OperationStatus status = ((BrowserTypeStyle) styleBase).type;
                                ErrorDescriptor.ErrorCode errorCode;
                                switch (status) {
                                    case CANCELLED:
                                    case DELETED:
                                        errorCode = ErrorDescriptor.ErrorCode.USER_DENIED;
                                        break;
                                    case ERROR:
                                        errorCode = ErrorDescriptor.ErrorCode.UNKNOWN_ERROR;
                                        break;
                                    default:
                                        throw new IllegalItemException();
                                }
                                if (!(styledItem.style instanceof BrowserTypeStyle)) {
                                    throw new IllegalItemException();
                                }
                                clipboardEventHandler.bridge.respondFailure(BridgeMethod.SHOW_CLIP_BOX, errorCode, null, null, styledItem.title);
                            }
                        } else if (baseItem instanceof SimpleItem) {
                            BaseItem simpleItem = (SimpleItem) baseItem;
                            if (simpleItem.title.length() != 0) {
                                BridgeApi bridgeApi = clipboardEventHandler.bridge;
                                BridgeMethod bridgeMethod = BridgeMethod.SHOW_CLIP_BOX;
                                // The success reply always carries {"result": true}, whatever the
                                // item's content.
                                JSONObject result = new JSONObject().put("result", true);
                                Intrinsics.checkNotNullExpressionValue(result, "JSONObject().put(\"result\", true)");
                                bridgeApi.respondWithRequestId(bridgeMethod, result, simpleItem.title);
                            }
                        } else if (baseItem instanceof ContentItem) {
                            ContentItem contentItem = (ContentItem) baseItem;
                            if (contentItem.title.length() != 0) {
                                BridgeApi bridgeApi = clipboardEventHandler.bridge;
                                BridgeMethod bridgeMethod = BridgeMethod.SHOW_CLIP_BOX;
                                // The request_id message is sent first only when the bridge's
                                // stored request id for SHOW_CLIP_BOX differs from the title, so
                                // repeated content with the same title does not resend it.
                                if (!Intrinsics.areEqual(bridgeApi.getRequestId(bridgeMethod), contentItem.title)) {
                                    BridgeApi.send$default(clipboardEventHandler.bridge, bridgeMethod, new JSONObject().put("request_id", contentItem.title).toString(), false, 4, null);
                                }
                                BridgeApi eventBridge = clipboardEventHandler.bridge;
                                String value = contentItem.getContent().getValue();
                                JSONObject clipInfo = new JSONObject().put("clip_id", 0).put("clip_owner_id", 0L);
                                Intrinsics.checkNotNullExpressionValue(clipInfo, "JSONObject()\n           \u2026r_id\", event.clipOwnerId)");
                                // The event carries the content's value plus a clip-info object,
                                // both under SHOW_CLIP_BOX.
                                eventBridge.emitEvent(bridgeMethod, value, clipInfo);
                            }
                        }
                    }
                    return;
                }
                case 15: {
                    AdRefreshController adRefreshController = (AdRefreshController) this.target;
                    Intrinsics.checkNotNullParameter(adRefreshController, "this$0");
                    // toJson turns the incoming value into the payload. A function that returns
                    // anything other than a JSONObject fails the cast. The result is sent to the
                    // bridge under the controller's platform.
                    JSONObject data = (JSONObject) adRefreshController.toJson.invoke(obj);
                    adRefreshController.bridge.sendEvent(adRefreshController.platform, data);
                    return;
                }
                case 16: {
                    ActivityHost.MiniAppPresenter miniAppPresenter = (ActivityHost.MiniAppPresenter) this.target;
                    String script = ((SurveyData) obj).script();
                    // A null script leaves the view untouched. Only a non-null script is shown.
                    if (script != null) {
                        miniAppPresenter.getView().showScript(script);
                    }
                    return;
                }
                case 17: {
                    AllowMessagesBase allowMessagesBase = (AllowMessagesBase) this.target;
                    io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                    Intrinsics.checkNotNullParameter(allowMessagesBase, "this$0");
                    // The subscription is added to the base's CompositeDisposable, so clearing or
                    // disposing that container disposes it too. If getDisposable returns null, the
                    // subscription is not tracked here.
                    CompositeDisposable compositeDisposable = allowMessagesBase.getDisposable();
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                    return;
                }
                case 18: {
                    GeoController geoController = (GeoController) this.target;
                    Throwable error = (Throwable) obj;
                    List<Long> appIds = GeoController.appIds;
                    Intrinsics.checkNotNullParameter(geoController, "this$0");
                    // The three steps are independent. A missing host activity or a missing bridge
                    // skips only its own step, and the error is logged in every case.
                    androidx.fragment.app.FragmentActivity hostActivity = geoController.host.getHostActivity();
                    if (hostActivity != null) {
                        DensityUtils.setKeepScreenOn(hostActivity, false);
                    }
                    BridgeApi bridgeApi = geoController.bridge;
                    if (bridgeApi != null) {
                        BridgeMethod bridgeMethod = BridgeMethod.KEEP_SCREEN_ON;
                        Intrinsics.checkNotNullExpressionValue(error, "it");
                        bridgeApi.sendThrowable(bridgeMethod, error);
                    }
                    ErrorLogger.INSTANCE.log(error);
                    return;
                }
                case 19: {
                    StorageSetOperation geoSettings = (StorageSetOperation) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(geoSettings, "this$0");
                    // With no bridge attached, nothing is sent and the error is dropped. Only the
                    // error code goes to the bridge, never the throwable itself.
                    BridgeApi miniAppBridge = geoSettings.view;
                    if (miniAppBridge != null) {
                        // This kind reports INVALID_PARAMS for the widget preview method, while
                        // the storage kinds below report UNKNOWN_ERROR.
                        BridgeResponses.BridgeResponseSender.send$default(miniAppBridge, BridgeMethod.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
                    }
                    return;
                }
                case 20: {
                    StorageGetOperation geoStorageGet = (StorageGetOperation) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(geoStorageGet, "this$0");
                    BridgeApi miniAppBridge = geoStorageGet.view;
                    if (miniAppBridge != null) {
                        // Same shape as kind 19, but for STORAGE_GET and with UNKNOWN_ERROR.
                        BridgeResponses.BridgeResponseSender.send$default(miniAppBridge, BridgeMethod.STORAGE_GET, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                    }
                    return;
                }
                case 21: {
                    StorageGetKeysOperation geoStorageKeys = (StorageGetKeysOperation) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(geoStorageKeys, "this$0");
                    BridgeApi miniAppBridge = geoStorageKeys.view;
                    if (miniAppBridge != null) {
                        // Same shape as kind 19, but for STORAGE_GET_KEYS and with UNKNOWN_ERROR.
                        BridgeResponses.BridgeResponseSender.send$default(miniAppBridge, BridgeMethod.STORAGE_GET_KEYS, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                    }
                    return;
                }
                case 22: {
                    StorageSetOperation geoSettings = (StorageSetOperation) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(geoSettings, "this$0");
                    BridgeApi miniAppBridge = geoSettings.view;
                    if (miniAppBridge != null) {
                        // Same shape as kind 19, but for STORAGE_SET and with UNKNOWN_ERROR.
                        BridgeResponses.BridgeResponseSender.send$default(miniAppBridge, BridgeMethod.STORAGE_SET, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                    }
                    return;
                }
                case 23: {
                    FriendsPickerPresenter friendsPickerHolder = (FriendsPickerPresenter) this.target;
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(friendsPickerHolder, "this$0");
                    // The presenter's view must be the friends-picker activity, or the cast
                    // throws. requireNonNull throws before the toast if there is no view.
                    VkFriendsPickerActivity vkFriendsPickerActivity = (VkFriendsPickerActivity) friendsPickerHolder.view;
                    Objects.requireNonNull(vkFriendsPickerActivity);
                    // Every failure shows the same network-error text regardless of the throwable.
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) vkFriendsPickerActivity, R.string.vk_common_network_error, 0).show();
                    return;
                }
                case 24: {
                    CheckboxController checkboxController = (CheckboxController) this.target;
                    Throwable error = (Throwable) obj;
                    CheckboxController.Companion companion = CheckboxController.companion;
                    Intrinsics.checkNotNullParameter(checkboxController, "this$0");
                    // callback is a late-initialised property. An error arriving before it is set
                    // throws UninitializedPropertyAccessException instead of being shown.
                    ClassifiedsView classifiedsView = checkboxController.callback;
                    if (classifiedsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(error, "error");
                    classifiedsView.showError(error);
                    return;
                }
                case 25: {
                    ShareHandler shareHandler = (ShareHandler) this.target;
                    ShareResult shareResult = (ShareResult) obj;
                    Intrinsics.checkNotNullParameter(shareHandler, "this$0");
                    // The share subscription is disposed first, whichever result arrived.
                    Disposable disposable = shareHandler.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Success always reports type OTHER, both to the optional callback and in the
                    // bridge result. Failure sends UNKNOWN_ERROR. Any other ShareResult subtype
                    // only disposes the subscription.
                    if (shareResult instanceof ShareResult.Success) {
                        JSONObject result = new JSONObject();
                        ShareType shareType = ShareType.OTHER;
                        result.put("type", shareType.getValue());
                        Function1<ShareType, Unit> callback = shareHandler.callback;
                        if (callback != null) {
                            callback.invoke(shareType);
                        }
                        shareHandler.bridge.sendResult(BridgeMethod.SHARE, result, null);
                    } else if (shareResult instanceof ShareResult.Failure) {
                        shareHandler.bridge.sendError(BridgeMethod.SHARE, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                    }
                    return;
                }
                case 26: {
                    RetryingLoader retryingLoader = (RetryingLoader) this.target;
                    LoadResult loadResult = (LoadResult) obj;
                    Intrinsics.checkNotNullParameter(retryingLoader, "this$0");
                    // Written under the loader's lock, so the write is ordered with any other code
                    // that synchronizes on that same lock.
                    synchronized (retryingLoader.lock) {
                        retryingLoader.current = loadResult;
                    }
                    return;
                }
                default: {
                    // Reached by kind 27 and by any code without a case. A target other than the
                    // browser activity, or a value other than a BrowserEvent, fails with
                    // ClassCastException.
                    VkBrowserActivity vkBrowserActivity = (VkBrowserActivity) this.target;
                    BrowserEvent browserEvent = (BrowserEvent) obj;
                    int browserFlags = VkBrowserActivity.c;
                    Intrinsics.checkNotNullParameter(vkBrowserActivity, "this$0");
                    String url = browserEvent.payload.url;
                    // Only the event's action and its payload URL are passed on to the activity.
                    vkBrowserActivity.q(browserEvent.action, url);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw before the call only lets this block end
            // without a return, and the caller receives the original throwable, e.g. an
            // IllegalItemException or a JSONException, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as JSONException, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, and T is inferred as an unchecked type at the
        // call site, so no throws clause is needed anywhere.
        throw (T) thrown;
    }
}
