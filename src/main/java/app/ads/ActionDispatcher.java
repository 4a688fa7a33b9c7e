/*
 * Lets a single class act as the callback for many interfaces: a stream mapping function, a scroll
 * listener, a JSON response parser and several listener types. Each constructor stores a target
 * and a kind number. apply and onScrollChange switch on kind to pick the branch that casts target
 * and the argument to the types that kind implies. The methods a, parse, b, d and e ignore kind
 * and cast target to one fixed type. Most apply branches turn an API response, error or signal
 * into a model, state or follow-up stream. All casts are unchecked, so an instance must only reach
 * the callbacks whose branch matches its kind, or a ClassCastException is thrown.
 */
package app.ads;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.vk.auth.ui.subapp.VkSubAppMigrationView;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import sdklog.SdkLog;

/**
 * Shared callback object: {@link #kind} selects how the callback treats {@link #target}.
 */
public final class ActionDispatcher
    implements com.my.target.k_2.b_2,
               com.my.target.h2_2.e_2.a_2,
               com.my.tracker.obfuscated.m_2.b_2,
               io.reactivex.functions.Function,
               NestedScrollView.OnScrollChangeListener,
               app.network.ResponseParser,
               mk.b_2,
               com.vk.lists.a_2.d_2,
               hn.c_2,
               mr.f_2,
               app.observers.Observer
{

    /**
     * Each constructor stores a distinct kind from 0 to 30, one per target type, so the shared
     * callbacks can cast target back to the type that was passed in.
     */
    public ActionDispatcher(final com.my.target.e2_2 target)
    {
        // Kind 0 is the kind that b(Context) assumes: b casts target to e2_2 without reading kind.
        super();
        kind = 0;
        this.target = target;
    }

    public ActionDispatcher(final com.my.target.h2_2 target)
    {
        super();
        kind = 1;
        this.target = target;
    }

    /**
     * Kind 2 pairs with a(List), which forwards the list to this q0_2 target.
     */
    public ActionDispatcher(final com.my.tracker.obfuscated.q0_2 target)
    {
        super();
        kind = 2;
        this.target = target;
    }

    public ActionDispatcher(final wf.c_2 target)
    {
        super();
        kind = 3;
        this.target = target;
    }

    public ActionDispatcher(final jr.j_2 target)
    {
        super();
        kind = 4;
        this.target = target;
    }

    public ActionDispatcher(final auth.exchange.ExchangeUsersFragment target)
    {
        super();
        kind  = 5;
        this.target = target;
    }

    public ActionDispatcher(final info.LoginConfirmationFragment target)
    {
        super();
        kind = 6;
        this.target = target;
    }

    public ActionDispatcher(final ss.z_2 target)
    {
        super();
        kind = 7;
        this.target = target;
    }

    public ActionDispatcher(final app.auth.SilentAuthProvider target)
    {
        super();
        kind = 8;
        this.target = target;
    }

    public ActionDispatcher(final passport.PassportPresenter target)
    {
        super();
        kind = 9;
        this.target = target;
    }

    public ActionDispatcher(final z2.e_2 target)
    {
        super();
        kind = 10;
        this.target = target;
    }

    public ActionDispatcher(final fastlogin.FastLoginPresenter target)
    {
        super();
        kind = 11;
        this.target = target;
    }

    /**
     * Kind 12 has no case of its own in onScrollChange, so its default branch handles it, and the
     * shadow toggling there expects this target type.
     */
    public ActionDispatcher(final VkSubAppMigrationView target)
    {
        super();
        kind = 12;
        this.target = target;
    }

    public ActionDispatcher(final app.authconfirm.AuthConfirmPresenter target)
    {
        super();
        kind = 13;
        this.target = target;
    }

    /**
     * Kind 14 pairs with e(int, int), which casts target to ViewSlideAnimator and starts the hide
     * animation.
     */
    public ActionDispatcher(final ui.snackbar.ViewSlideAnimator target)
    {
        super();
        kind = 14;
        this.target = target;
    }

    public ActionDispatcher(final fj.a_2 target)
    {
        super();
        kind = 15;
        this.target = target;
    }

    public ActionDispatcher(final com.vk.lists.a_2 target)
    {
        super();
        kind = 16;
        this.target = target;
    }

    public ActionDispatcher(final ads.model.AdType target)
    {
        super();
        kind = 17;
        this.target = target;
    }

    public ActionDispatcher(final em.c_2 target)
    {
        super();
        kind = 18;
        this.target = target;
    }

    public ActionDispatcher(final dm.i_2 target)
    {
        super();
        kind = 19;
        this.target = target;
    }

    public ActionDispatcher(final app.identity.Email target)
    {
        super();
        kind = 20;
        this.target = target;
    }

    public ActionDispatcher(final app.identity.CardFieldValue target)
    {
        super();
        kind = 21;
        this.target = target;
    }

    public ActionDispatcher(final app.identity.Address target)
    {
        super();
        kind = 22;
        this.target = target;
    }

    public ActionDispatcher(final em.h_2 target)
    {
        super();
        kind = 23;
        this.target = target;
    }


    public ActionDispatcher(final app.mappers.Model target)
    {
        super();
        kind = 24;
        this.target = target;
    }


    public ActionDispatcher(final em.i_2 target)
    {
        super();
        kind = 25;
        this.target = target;
    }

    public ActionDispatcher(final rm.a_2.a_3 target)
    {
        super();
        kind = 26;
        this.target = target;
    }


    /**
     * Kind 27 pairs with parse, which casts target to ApiMethod and delegates to its parser.
     */
    public ActionDispatcher(final api.request.ApiMethod target)
    {
        super();
        kind = 27;
        this.target = target;
    }

    /**
     * Kind 28 has no case in apply, so the default branch there handles it and casts target to
     * Context to launch the browser activity.
     */
    public ActionDispatcher(final Context target)
    {
        super();
        kind = 28;
        this.target = target;
    }

    /**
     * Kind 29 pairs with d, which hands the three packed values to this target's b method.
     */
    public ActionDispatcher(final rs.l_2 target)
    {
        super();
        kind = 29;
        this.target = target;
    }

    /** The theme observer of a bottom sheet dialog (ObserverRegistry holds it while the dialog shows). */
    public ActionDispatcher(final app.bottomsheet.BottomSheetDialog target)
    {
        super();
        kind = 30;
        this.target = target;
    }


    /**
     * Maps o according to kind. The default branch handles kind 28 and every kind without its own
     * case, and it casts target to Context, so any other unlisted kind fails there with a
     * ClassCastException.
     */
    @Override
    public final Object apply(final Object o)
    {
        final int kind = this.kind;
        switch (kind)
        {
            default:
            {
                // Opens the link from LaunchInfo in VkBrowserActivity for the app carried in the
                // same LaunchInfo, then returns kotlin Unit as the mapped value.
                final Context context = (Context)target;
                final app.leaderboard.LaunchInfo launchData = (app.leaderboard.LaunchInfo)o;
                Intrinsics.checkNotNullParameter(context, "$context");
                final String url = launchData.link.url;
                final app.leaderboard.ApiApplication app = launchData.app;
                Intrinsics.checkNotNullParameter(app, "app");
                context.startActivity(VkBrowserActivity.p(context, app, url));
                return kotlin.Unit.INSTANCE;
            }
            case 13:
            {
                final app.authconfirm.AuthConfirmPresenter this$0 = (app.authconfirm.AuthConfirmPresenter)target;
                final Throwable t = (Throwable)o;
                final int classConstant = app.authconfirm.AuthConfirmPresenter.DEFAULT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                jr.j_2 result;
                // The error is turned into a fresh e-mail code state only when all three checks hold.
                // Every other throwable is passed on downstream unchanged.
                if (t instanceof api.ApiException && fc.d_2.p((api.ApiException)t) && this$0.getCodeState() instanceof auth.verification.CodeState.EmailCodeState) {
                    final auth.verification.CodeState.EmailCodeState codeState = new auth.verification.CodeState.EmailCodeState(0L, 1);
                    // The replacement state is wrapped in vr.t_2, which can be assigned to jr.j_2,
                    // so both branches return the same type.
                    result = new vr.t_2<>(codeState);
                }
                else {
                    result = jr.j_2.o(t);
                }
                return result;
            }
            case 11:
            {
                // Works out the next FastLoginState from the loaded user list. A non-empty list
                // gives LoadedUsersState. An empty list with a remembered phone gives
                // ProvidedUserState. Otherwise a login form may be built, and if none of these
                // applies the current state is returned unchanged.
                final fastlogin.FastLoginPresenter this$2 = (fastlogin.FastLoginPresenter)target;
                final List list = (List)o;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final StringBuilder sb = new StringBuilder();
                sb.append("[FastLoginPresenter] loaded silent users info, size: ");
                sb.append(list.size());
                SdkLog.log(sb.toString());
                fastlogin.FastLoginState state = this$2.state;
                if (!list.isEmpty()) {
                    fastlogin.FastLoginState.LoadedUsersState loadedUsersState = null;
                    if (state instanceof fastlogin.FastLoginState.LoadedUsersState) {
                        loadedUsersState = (fastlogin.FastLoginState.LoadedUsersState)state;
                    }
                    // The previous selectedIndex carries over only when the current state is
                    // already LoadedUsersState; any other state starts from 0 before the list
                    // bounds are applied.
                    final int selected = is.f_2.h(loadedUsersState != null ? loadedUsersState.selectedIndex : 0, 0, nk.m_2.e(list));
                    state = new fastlogin.FastLoginState.LoadedUsersState(list, selected, false);
                }
                else {
                    // When no silent users came back, a phone kept from an earlier step takes
                    // priority, and the stored login and code are passed along with it.
                    final String lastPhone = this$2.lastPhone;
                    if (lastPhone != null) {
                        final String lastLogin = this$2.lastLogin;
                        final String lastCode = this$2.lastCode;
                        state = new fastlogin.FastLoginState.ProvidedUserState(lastPhone, lastLogin, lastCode);
                    }
                    else {
                        fastlogin.FastLoginState.EnterLoginState enterLoginState;
                        if (state instanceof fastlogin.FastLoginState.EnterLoginState) {
                            enterLoginState = (fastlogin.FastLoginState.EnterLoginState)state;
                        }
                        else {
                            enterLoginState = null;
                        }
                        // An EnterLoginState with force set, or a NoNeedDataState, is kept as it
                        // is; only other states are replaced with a fresh EnterLoginState.
                        if ((enterLoginState == null || !enterLoginState.force) && !(state instanceof fastlogin.FastLoginState.NoNeedDataState)) {
                            final fastlogin.FastLoginState currentState = this$2.previousState;
                            fastlogin.FastLoginState.EnterLoginState enterLoginState2 = null;
                            if (currentState instanceof fastlogin.FastLoginState.EnterLoginState) {
                                enterLoginState2 = (fastlogin.FastLoginState.EnterLoginState)currentState;
                            }
                            app.phone.VkAuthPhone loginData;
                            // The phone comes from previousState when that was an EnterLoginState
                            // with a phone. Otherwise it is built from the selected country
                            // (defaultCountry when none is selected) and userLogin, with a null
                            // login becoming an empty string.
                            if (enterLoginState2 == null || (loginData = enterLoginState2.phone) == null) {
                                final app.countries2.Country i2 = this$2.country;
                                final app.countries2.Country country = (i2 == null) ? this$2.defaultCountry : i2;
                                final String login = this$2.userLogin;
                                final String str = (login == null) ? "" : login;
                                loginData = new app.phone.VkAuthPhone(country, str);
                            }
                            String f2;
                            // The login text falls back to an empty string in the same way, so the
                            // new state never receives a null login from this branch.
                            if (enterLoginState2 == null || (f2 = enterLoginState2.login) == null) {
                                f2 = "";
                            }
                            final boolean a = this$2.isLoginMode;
                            state = new fastlogin.FastLoginState.EnterLoginState(loginData, false, false, a, f2, 4);
                        }
                    }
                }
                return state;
            }
            case 9:
            {
                // Builds passport NewData from a profile summary: the profile wrapped as
                // Connected, a VkPay state, a VkCombo state and a warning level, each derived
                // separately below.
                final passport.PassportPresenter passportPresenter = (passport.PassportPresenter)target;
                final hm.e_2 profileSummary = (hm.e_2)o;
                Intrinsics.checkNotNullParameter(passportPresenter, "this$0");
                final app.account2.ProfileShortInfo profile = profileSummary.a;
                final passport.VkConnectState.Connected profileItem = new passport.VkConnectState.Connected(profile);
                final hm.e_2.d_2 vkPayInfo = profileSummary.b;
                final hm.e_2.b_2 vkPayStatus = vkPayInfo.c;
                passport.VkPayState vkPayState;
                // The checks are ordered. OPEN wins regardless of the other fields. Next, a false
                // flag a gives NoVkPayState. Next, DIGITS with a non-empty mask shows the card.
                // Anything else falls through to BindCardState.
                if (vkPayStatus == hm.e_2.b_2.OPEN) {
                    final String text = app.core.AppContext.INSTANCE.getContext().getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_vkpay_open_text);
                    vkPayState = new passport.VkPayState.OpenState(text);
                }
                else if (!vkPayInfo.a) {
                    final String text = app.core.AppContext.INSTANCE.getContext().getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_vkpay_bind_card);
                    vkPayState = new passport.VkPayState.NoVkPayState(text);
                }
                else if (vkPayStatus == hm.e_2.b_2.DIGITS && vkPayInfo.b.length() > 0) {
                    final String cardMask = vkPayInfo.b;
                    Intrinsics.checkNotNullParameter(cardMask, "cardMask");
                    final Context context = app.core.AppContext.INSTANCE.getContext();
                    final Object[] formatArgs = new Object[1];
                    // For example, a 16-character mask gives a start index of 16 - 4 = 12, while a
                    // 3-character mask gives 3 - 3 = 0 and is kept whole, so the substring never
                    // gets a negative index.
                    final int length = cardMask.length();
                    // last four characters of the card mask
                    final String lastDigits = cardMask.substring(length - (4 > length ? length : 4));
                    Intrinsics.checkNotNullExpressionValue(lastDigits, "this as java.lang.String).substring(startIndex)");
                    formatArgs[0] = lastDigits;
                    final String string = context.getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_card_mask, formatArgs);
                    Intrinsics.checkNotNullExpressionValue(string, "SuperappApiCore.getAppli\u2026sk, cardMask.takeLast(4))");
                    vkPayState = new passport.VkPayState.HasCardState(string);
                }
                else {
                    final String text = app.core.AppContext.INSTANCE.getContext().getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_vkpay_bind_card);
                    vkPayState = new passport.VkPayState.BindCardState(text);
                }
                final hm.e_2.c_2 vkComboInfo = profileSummary.c;
                passport.VkComboData state3;
                // VkCombo is hidden whenever flag b is false; only when b is true does flag a
                // choose between the Active text and the ProceedTo text.
                if (!vkComboInfo.b) {
                    state3 = passport.VkComboData.Hidden.INSTANCE;
                }
                else if (vkComboInfo.a) {
                    final String text = app.core.AppContext.INSTANCE.getContext().getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_vkcombo_active_default_text);
                    state3 = new passport.VkComboData.Active(text);
                }
                else {
                    final String text = app.core.AppContext.INSTANCE.getContext().getString(ru.pelraro.mailnews.R.string.vk_profile_dashboard_vkcombo_default_text);
                    state3 = new passport.VkComboData.ProceedTo(text);
                }
                final hm.e_2.a_2 accountStatus = profileSummary.d;
                com.vk.auth.passport.WarningLevel warningLevel;
                // NO_STATUS and ALL_GOOD both map to no warning, a missing phone is critical, and
                // HAS_WARNINGS is normal. Any constant not listed reaches the default and throws
                // b3.a_2.
                switch (accountStatus) {
                    case NO_STATUS:
                    case ALL_GOOD: {
                        warningLevel = com.vk.auth.passport.WarningLevel.NO_WARNING;
                        break;
                    }
                    case NO_PHONE: {
                        warningLevel = com.vk.auth.passport.WarningLevel.CRITICAL_WARNING;
                        break;
                    }
                    case HAS_WARNINGS: {
                        warningLevel = com.vk.auth.passport.WarningLevel.NORMAL_WARNING;
                        break;
                    }
                    default: {
                        throw new b3.a_2();
                    }
                }
                return new passport.NewData(profileItem, vkPayState, state3, warningLevel);
            }
            case 10:
            {
                // Turns provider data into OldPassport by pairing the profile with the superapp
                // token. wrapperHolder is only null-checked and contributes nothing else.
                final z2.e_2 wrapperHolder = (z2.e_2)target;
                final passport.ProfileProviderData profileProviderData = (passport.ProfileProviderData)o;
                Objects.requireNonNull(wrapperHolder);
                Intrinsics.checkNotNullParameter(profileProviderData, "profileProviderData");
                final app.account2.ProfileShortInfo profile = profileProviderData.profileData;
                final String providerValue = profileProviderData.superappToken;
                return new passport.PassportData.OldPassport(profile, providerValue);
            }
            case 3: {
                // The response is discarded, and the authResult captured at construction becomes
                // the mapped value, so this step only passes on the earlier result once the
                // request emits.
                final wf.c_2 authResult = (wf.c_2)target;
                final lm.i_2 response = (lm.i_2)o;
                Intrinsics.checkNotNullParameter(authResult, "$authResult");
                return authResult;
            }
            case 4: {
                // Like kind 3: the om.a_2 response is ignored, and the captured auth observable is
                // returned in its place.
                final jr.j_2 observable = (jr.j_2)target;
                final om.a_2 response = (om.a_2)o;
                final int c = jg.m_2.C;
                Intrinsics.checkNotNullParameter(observable, "$authObservable");
                return observable;
            }
            case 7: {
                // loadingTimer.a is read as the start time in milliseconds and compared with
                // System.currentTimeMillis() to size the delay.
                final ss.z_2 loadingTimer = (ss.z_2)target;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(loadingTimer, "$startLoadingTime");
                // For example, if loading started 300 ms ago, a network error is delayed by 1000 -
                // 300 = 700 ms; the true argument is passed with the delay call on the computation
                // scheduler.
                final jr.q_2 single = jr.q_2.i(t);
                // An error counts as a network error when it is an IOException, or an ApiException whose
                // code is -1. Other errors pass through without delay.
                final boolean networkError = t instanceof IOException || (t instanceof api.ApiException && ((api.ApiException)t).code == -1);
                // network errors are reported no earlier than one second after loading started
                return (networkError
                        ? single.d(1000L - (System.currentTimeMillis() - loadingTimer.a), TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation(), true)
                        : single).q(io.reactivex.schedulers.Schedulers.io()).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
            case 8: {
                // The Unit value carries no data. Each emission starts loadProfile again and
                // returns its result as an Observable, so every signal triggers a fresh profile
                // load.
                final app.auth.SilentAuthProvider silentAuthProvider = (app.auth.SilentAuthProvider)target;
                final kotlin.Unit unit = (kotlin.Unit)o;
                Intrinsics.checkNotNullParameter(silentAuthProvider, "this$0");
                return silentAuthProvider.loadProfile().toObservable();
            }
            case 17: {
                // Chooses which slot id list serves this ad type. REWARD uses the rewarded ids,
                // while INTERSTITIAL and PRELOADER share the interstitial ids. Any other constant
                // throws b3.a_2.
                final ads.model.AdType adType = (ads.model.AdType)target;
                final ads.slot.AdSlots adSlots = (ads.slot.AdSlots)o;
                Intrinsics.checkNotNullParameter(adType, "$adType");
                Intrinsics.checkNotNullExpressionValue(adSlots, "it");
                List<Integer> slots;
                switch (adType) {
                    case REWARD:
                        slots = adSlots.rewardedSlotIds;
                        break;
                    case INTERSTITIAL:
                    case PRELOADER:
                        slots = adSlots.interstitialSlotIds;
                        break;
                    default:
                        throw new b3.a_2();
                }
                return slots;
            }
            case 18: {
                // Maps each md.b_2 item to qm.a_2. Null extra and description become empty
                // strings, and enabled is true only for jd.a_2.YES. The list is presized with
                // Kotlin's collectionSizeOrDefault, which gives the collection size or 10 for a
                // plain Iterable.
                final em.c_2 mapper = (em.c_2)target;
                final md.c_2 generated = (md.c_2)o;
                Objects.requireNonNull(mapper);
                Intrinsics.checkNotNullParameter(generated, "generated");
                final Iterable items = generated.a();
                final int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
                final ArrayList list = new ArrayList<>(capacity);
                for (final md.b_2 item : (Iterable<md.b_2>)items) {
                    final int code = item.c();
                    final String name = item.f();
                    final String extra = item.a();
                    final String extraText = extra == null ? "" : extra;
                    final String description = item.e();
                    final String descriptionText = description == null ? "" : description;
                    final boolean enabled = item.d() == jd.a_2.YES;
                    list.add(new qm.a_2(code, name, extraText, descriptionText, enabled));
                }
                return list;
            }
            case 19: {
                // Each user becomes a UserItem. Null first and last names become empty strings,
                // and female is set only for FEMALE. The two Boolean flags count only when exactly
                // TRUE, so null counts as false. The extra value is null when c() returns null.
                final dm.i_2 owner = (dm.i_2)target;
                final sd.b_2 response = (sd.b_2)o;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                final em.e_2 mapper = (em.e_2)owner.a_5.getValue();
                Intrinsics.checkNotNullExpressionValue(response, "it");
                Objects.requireNonNull(mapper);
                final Iterable users = response.a();
                final int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(users, 10);
                final ArrayList list = new ArrayList<>(capacity);
                for (final ue.z_2 user : (Iterable<ue.z_2>)users) {
                    final UserId id = user.f();
                    final String firstName = user.d();
                    final String firstNameText = firstName == null ? "" : firstName;
                    final String lastName = user.g();
                    final String lastNameText = lastName == null ? "" : lastName;
                    final boolean female = user.q() == jd.p0_2.FEMALE;
                    final Boolean firstFlag = user.s();
                    final Boolean trueValue = Boolean.TRUE;
                    final boolean firstFlagSet = Intrinsics.areEqual(firstFlag, trueValue);
                    final boolean secondFlagSet = Intrinsics.areEqual(user.a(), trueValue);
                    final app.leaderboard.UserSource userMapping = mapper.a.q(user);
                    final jd.b_2 extra = user.c();
                    final String extraValue = extra != null ? extra.c() : null;
                    list.add(new app.list.UserItem(id, firstNameText, lastNameText, female, firstFlagSet, secondFlagSet, userMapping, extraValue));
                }
                return list;
            }
            case 20: {
                // The NetworkInfo response is ignored; the email captured at construction is
                // returned unchanged once the call completes.
                final app.identity.Email email = (app.identity.Email)target;
                final app.network.NetworkInfo response = (app.network.NetworkInfo)o;
                Intrinsics.checkNotNullParameter(email, "$email");
                return email;
            }
            case 21: {
                // Builds a Phone from the label captured at construction together with the phone
                // text and id from the response.
                final app.identity.CardFieldValue label = (app.identity.CardFieldValue)target;
                final app.identity.model.IdentityPhoneResponseDto response = (app.identity.model.IdentityPhoneResponseDto)o;
                Intrinsics.checkNotNullParameter(label, "$label");
                final String value = response.getPhone();
                final int id = response.getId();
                return new app.identity.Phone(label, value, id);
            }
            case 22: {
                // Returns a copy of the captured address in which only fullAddress is replaced by
                // the server value. Label, postal code, specified address and the three int fields
                // are carried over.
                final app.identity.Address address = (app.identity.Address)target;
                final app.identity.model.IdentityAddressResponseDto response = (app.identity.model.IdentityAddressResponseDto)o;
                Intrinsics.checkNotNullParameter(address, "$address");
                final String fullAddress = response.getFullAddress();
                final app.identity.CardFieldValue label = address.label;
                final String postalCode = address.postalCode;
                final String specifiedAddress = address.specifiedAddress;
                final int firstId = address.id;
                final int secondId = address.rangeStart;
                final int thirdId = address.rangeEnd;
                Intrinsics.checkNotNullParameter(label, "label");
                Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
                Intrinsics.checkNotNullParameter(postalCode, "postalCode");
                Intrinsics.checkNotNullParameter(specifiedAddress, "specifiedAddress");
                return new app.identity.Address(label, fullAddress, postalCode, specifiedAddress, firstId, secondId, thirdId);
            }
            case 23: {
                // Builds AllowMessagesStatus. enabled is true only for jd.a_2.YES. A null name
                // list yields no settings, and unknown names are dropped. For example, names
                // promo_newsletter and other_name give one PromoNewsletter setting.
                final em.h_2 mapper = (em.h_2)target;
                final ae.d_2 response = (ae.d_2)o;
                Objects.requireNonNull(mapper);
                Intrinsics.checkNotNullParameter(response, "response");
                final boolean enabled = response.d() == jd.a_2.YES;
                final Iterable names = response.a();
                final Iterable nameList = names == null ? is.v_2.a : names;
                final List<Integer> ids = response.c();
                final ArrayList settings = new ArrayList<>();
                for (final String name : (Iterable<String>)nameList) {
                    Intrinsics.checkNotNullParameter(name, "name");
                    app.leaderboard.SubscriptionIntent setting;
                    switch (name) {
                        case "non_promo_newsletter":
                            setting = app.leaderboard.SubscriptionIntent.NonPromoNewsletter.INSTANCE;
                            break;
                        case "promo_newsletter":
                            setting = app.leaderboard.SubscriptionIntent.PromoNewsletter.INSTANCE;
                            break;
                        case "confirmed_notification": {
                            // Only confirmed_notification uses the response's id list, and it
                            // falls back to is.v_2.a when that list is null.
                            final List idList = ids == null ? is.v_2.a : ids;
                            setting = new app.leaderboard.SubscriptionIntent.ConfirmedNotification(idList);
                            break;
                        }
                        default:
                            setting = null;
                            break;
                    }
                    if (setting != null) {
                        settings.add(setting);
                    }
                }
                return new app.messages.AllowMessagesStatus(enabled, settings);
            }
            case 24: {
                // Copies the Boolean value and the text of the response into SurveyData without
                // changing them.
                final app.mappers.Model mapper = (app.mappers.Model)target;
                final se.a_2 response = (se.a_2)o;
                Objects.requireNonNull(mapper);
                Intrinsics.checkNotNullParameter(response, "response");
                final Boolean value = response.c();
                final String text = response.a();
                return new survey.SurveyData(value, text);
            }
            case 25: {
                // A null number becomes 0L and a null status becomes 0 before the lookup. The
                // status lookup throws when no constant's code matches, so a missing status
                // succeeds only if some rm.b_2.a_2 constant has code 0.
                final em.i_2 mapper = (em.i_2)target;
                final je.b_2 response = (je.b_2)o;
                Objects.requireNonNull(mapper);
                Intrinsics.checkNotNullParameter(response, "response");
                final String firstText = response.c();
                final Integer number = response.k();
                final Long numberValue = number != null ? (long) number.intValue() : 0L;
                final String secondText = response.g();
                final rm.b_2.a_2.a_3 statusCompanion = rm.b_2.a_2.Companion;
                final Integer statusValue = response.i();
                final int statusCode = statusValue != null ? statusValue.intValue() : 0;
                Objects.requireNonNull(statusCompanion);
                rm.b_2.a_2 status = null;
                for (final rm.b_2.a_2 candidate : rm.b_2.a_2.values()) {
                    if (statusCode == candidate.a()) {
                        status = candidate;
                        break;
                    }
                }
                if (status == null) {
                    throw new IllegalArgumentException("Unknown value for status field");
                }
                final String thirdText = response.d();
                final String fourthText = response.e();
                final String fifthText = response.f();
                final String sixth = response.a();
                // Only the sixth text gets an empty-string fallback; the other texts are passed as
                // returned.
                final String sixthText = sixth == null ? "" : sixth;
                return new rm.b_2(firstText, numberValue, secondText, status, thirdText, fourthText, fifthText, sixthText);
            }
            case 26: {
                // Finds the first rm.a_2 constant whose code equals the argument and throws
                // IllegalArgumentException for an unknown code. Unboxing a null o throws
                // NullPointerException before the search.
                final rm.a_2.a_3 companion = (rm.a_2.a_3)target;
                final int intValue = (Integer)o;
                Objects.requireNonNull(companion);
                rm.a_2 found = null;
                for (final rm.a_2 candidate : rm.a_2.values()) {
                    if (intValue == candidate.a()) {
                        found = candidate;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("Unknown value for restore confirmation result");
                }
                return found;
            }
        }
    }

    /**
     * Ignores kind and assumes a q0_2 target (kind 2), forwarding the list unchanged to its b
     * method.
     */
    @Override
    public final void a(final List list) {
        ((com.my.tracker.obfuscated.q0_2)target).b(list);
    }

    /**
     * Ignores kind and assumes an api.request.ApiMethod target (kind 27). It reads the JSON through a JsonReader and
     * passes it to the method's parser.
     */
    @Override
    public final Object parse(final JSONObject jsonObject) {
        final api.request.ApiMethod apiMethod = (api.request.ApiMethod)target;
        Intrinsics.checkNotNullParameter(apiMethod, "$this_toWebApiRequest");
        // The JSONObject is turned into text and read back through a Gson JsonReader, because the
        // method's parser takes a JsonReader rather than a JSONObject.
        return apiMethod.getParser().parse(new com.google.gson.stream.JsonReader(new java.io.StringReader(jsonObject.toString())));
    }

    /**
     * Only scrollY is read; the other offsets are ignored. Kind 5 and kind 6 have their own cases,
     * and every other kind lands in the default branch, which expects a VkSubAppMigrationView
     * target.
     */
    @Override
    public final void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        final int kind = this.kind;
        switch (kind)
        {
            default: {
                final VkSubAppMigrationView vkSubAppMigrationView = (VkSubAppMigrationView)target;
                final int f = VkSubAppMigrationView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(vkSubAppMigrationView, "this$0");
                // At or above the top (scrollY <= 0), the shadow is set to GONE (8). After any scroll
                // down it is set to VISIBLE (0).
                final boolean atTop = scrollY <= 0;
                vkSubAppMigrationView.shadowView.setVisibility(atTop ? 8 : 0);
                return;
            }
            case 6: {
                final info.LoginConfirmationFragment loginConfirmationFragment = (info.LoginConfirmationFragment)target;
                final int stateNone = info.LoginConfirmationFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(loginConfirmationFragment, "this$0");
                // As in the default branch, the shadow is shown only once the content has scrolled
                // below the top.
                final boolean b2 = scrollY <= 0;
                final ImageView shadow = loginConfirmationFragment.shadow;
                // A shadow that was never set ends here: Intrinsics.throwUninitializedPropertyAccessException runs and then a
                // NullPointerException is thrown.
                if (shadow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadow");
                    throw null;
                }
                app.ui4.ViewUtilsKt.setVisibleOrGone(shadow, !b2);
                return;
            }
            case 5: {
                final auth.exchange.ExchangeUsersFragment exchangeUsersFragment = (auth.exchange.ExchangeUsersFragment)target;
                final int defaultPosition = auth.exchange.ExchangeUsersFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(exchangeUsersFragment, "this$0");
                // The fragment works out the title alpha itself; none of the scroll values are
                // passed to it.
                exchangeUsersFragment.updateTitleAlpha();
                return;
            }
        }
    }

    /**
     * Ignores kind and assumes an e2_2 target (kind 0). The context argument is not used. i() is
     * called on the child only when it is set, and m() runs before the listener is told.
     */
    @Override
    public final void b(final Context context) {
        final com.my.target.e2_2 banner = (com.my.target.e2_2)target;
        final Object child = banner.i;
        if (child != null) {
            ((com.my.target.a2_2)child).i();
        }
        banner.m();
        // Listener b is cast to x_2.a_2 and receives the banner's a_5 and the context of the view
        // returned by d(); a listener of any other type throws ClassCastException.
        final com.my.target.e2_2.b_2 listener = banner.b;
        ((com.my.target.x_2.a_2)listener).c(banner.a_5, banner.d().getContext());
    }

    @Override
    public final Object d(final Object tokenIsFreeArg, final Object walletIdArg, final Object clientIdArg) {
        // Ignores kind and assumes an rs.l_2 target (kind 29). The three values are packed into
        // ao.p1_2.a_2, and the target's b method result is returned cast to JSONObject.
        final rs.l_2 function1 = (rs.l_2)target;
        final Boolean b = (Boolean)tokenIsFreeArg;
        final String str = (String)walletIdArg;
        final String str2 = (String)clientIdArg;
        final Long[] appIds = ao.p1_2.f;
        Intrinsics.checkNotNullParameter(function1, "$mapper");
        Intrinsics.checkNotNullExpressionValue(b, "tokenIsFree");
        // Unboxing happens only after checkNotNullExpressionValue, so a null tokenIsFree fails
        // there with a NullPointerException naming the value.
        final boolean booleanValue = b;
        Intrinsics.checkNotNullExpressionValue(str, "walletId");
        Intrinsics.checkNotNullExpressionValue(str2, "clientId");
        return (JSONObject)function1.b(new ao.p1_2.a_2(booleanValue, str, str2));
    }

    /**
     * Ignores kind and assumes a ViewSlideAnimator target (kind 14): slides its view out. Both arguments are ignored.
     */
    public final void e(final int first, final int second) {
        final ui.snackbar.ViewSlideAnimator viewSlideAnimator = (ui.snackbar.ViewSlideAnimator)target;
        final androidx.interpolator.view.animation.LinearOutSlowInInterpolator c_2 = ui.snackbar.ViewSlideAnimator.showInterpolator;
        Intrinsics.checkNotNullParameter(viewSlideAnimator, "this$0");
        // The slide distance is the view height plus offsetY. For example, a height of 120 and
        // offsetY of 16 give 136.
        final float n3 = viewSlideAnimator.view.getHeight() + viewSlideAnimator.offsetY;
        float n4;
        // When fromTop is set the view moves up (negative Y); otherwise it moves down.
        if (viewSlideAnimator.fromTop) {
            n4 = -n3;
        }
        else {
            n4 = n3;
        }
        // The view is set VISIBLE (0) first so the slide from 0 to n4 can be seen even if the view
        // was hidden before.
        viewSlideAnimator.view.setVisibility(0);
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewSlideAnimator.view, View.TRANSLATION_Y, new float[] { 0.0f, n4 });
        // VisibilityEndListener receives 4, the value of View.INVISIBLE, and EndActionListener
        // receives onHidden. Both are attached before start so they observe the end of this run.
        ofFloat.addListener(viewSlideAnimator.new VisibilityEndListener(4));
        ofFloat.addListener(viewSlideAnimator.new EndActionListener(viewSlideAnimator.onHidden));
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(ui.snackbar.ViewSlideAnimator.hideInterpolator);
        // The animator is stored in hideAnimator before start(), so it is held for the whole 200 ms run.
        viewSlideAnimator.hideAnimator = ofFloat;
        ofFloat.start();
    }

    /**
     * The object passed to the constructor, stored without a null check; callbacks that call
     * checkNotNullParameter on it fail there when it is null.
     */
    public final Object target;
    /**
     * Fixed at construction and never changed. It selects the branch in apply and in onScrollChange.
     */
    public final int kind;
}
