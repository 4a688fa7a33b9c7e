/*
 * One-argument callback whose work depends on which constructor built it, recorded in kind: 0
 * handles a click on the VK Combo block, 1 a click on the VK Pay block, 2 writes a key to
 * DataStore, 3 sends a request to allow messages from a group, and 4 drops a stored toggle. The
 * two constructor arguments are kept untyped in first and second and cast back in b, so each
 * branch relies on the matching constructor. Every branch returns Unit.
 */
package passport;

import android.view.View;
import app.account.HandlerHolder;
import analytics4.ErrorReporter;
import api.json.RequestParams;
import app.geodata.AllowMessagesController;
import app.geodata.ResultCallback;
import app.groups.Group;
import app.leaderboard.SubscriptionIntent;
import app.requests.ResponseParser;
import app.stats.StatEvent;
import app.storage.DataStore;
import app.superapp.SuperappServices;
import app.toggles.SessionManager;
import app.toggles.model.TogglesResponse;
import app.util.MiscUtilsKt;
import app.util2.MultiRoleHolder;
import auth.AuthCommand;
import com.vk.dto.common.id.UserId;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import wa.parsing.DispatchAdapter;

public final class FriendEntrypointBlockItem extends ss.m_2 implements rs.l_2 {
    /**
     * Values 0 to 4, one per constructor; the switch in b handles 4 in its default branch.
     */
    public final int kind;
    /**
     * Holds the first constructor argument; its type depends on kind.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 3: the controller and the group whose messages are allowed.
     */
    public FriendEntrypointBlockItem(AllowMessagesController allowMessagesController, Group group) {
        super(1);
        this.kind = 3;
        this.first = allowMessagesController;
        this.second = group;
    }

    /**
     * Kind 0: the clicked block and the VK Combo state it shows.
     */
    public FriendEntrypointBlockItem(PassportBlockView blockView, VkComboData vkComboDashboard) {
        super(1);
        this.kind = 0;
        this.first = blockView;
        this.second = vkComboDashboard;
    }

    /**
     * Kind 1: the block and its VK Pay state.
     */
    public FriendEntrypointBlockItem(PassportBlockView blockView, VkPayState vkPayDashboard) {
        super(1);
        this.kind = 1;
        this.first = blockView;
        this.second = vkPayDashboard;
    }

    /**
     * Kind 2: the two strings passed to the DataStore writer with the key.
     */
    public FriendEntrypointBlockItem(String str, String str2) {
        super(1);
        this.kind = 2;
        this.first = str;
        this.second = str2;
    }

    /**
     * Kind 4: the map of toggle keys to keep and the manager whose storage and cache lose the
     * rest.
     */
    public FriendEntrypointBlockItem(Map map, SessionManager sessionManager) {
        super(1);
        this.kind = 4;
        this.first = map;
        this.second = sessionManager;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PassportPresenter2 passportPresenter = ((PassportBlockView) this.first).presenter;
                // With no presenter attached to the block, the click does nothing.
                if (passportPresenter != null) {
                    VkComboData vkComboDashboard = (VkComboData) this.second;
                    // The presenter must be a PassportLoader and its router an EcoMenuController,
                    // or these casts throw ClassCastException.
                    PassportLoader passportLoader = (PassportLoader) passportPresenter;
                    Intrinsics.checkNotNullParameter(vkComboDashboard, "vkComboDashboard");
                    if (vkComboDashboard instanceof VkComboData.Active) {
                        EcoMenuController ecoMenuController = (EcoMenuController) ((PassportPresenter) passportLoader).router;
                        rs.l_2 function12 = passportLoader.onError;
                        MultiRoleHolder payload = ecoMenuController.payload;
                        ErrorReporter clickTracker = (ErrorReporter) payload.tertiary;
                        String primary = (String) payload.primary;
                        Objects.requireNonNull(clickTracker);
                        // The click is logged with the payload's primary value before the hook
                        // runs, so it is counted even when the hook stops the refresh.
                        ErrorReporter.reportError(StatEvent.Type.CLICK_VK_COMBO, primary, null);
                        RefreshEcoMenuAction refreshEcoMenuAction = new RefreshEcoMenuAction(ecoMenuController);
                        // Active passes TRUE to the onError hook; a false answer skips the refresh
                        // and a null hook always refreshes, so a hook returning false leaves the
                        // eco menu untouched.
                        if (function12 == null || ((Boolean) function12.b(Boolean.TRUE)).booleanValue()) {
                            refreshEcoMenuAction.invoke();
                        }
                    } else if (vkComboDashboard instanceof VkComboData.ProceedTo) {
                        EcoMenuController ecoMenuController2 = (EcoMenuController) ((PassportPresenter) passportLoader).router;
                        rs.l_2 function13 = passportLoader.onError;
                        MultiRoleHolder payload2 = ecoMenuController2.payload;
                        ErrorReporter clickTracker2 = (ErrorReporter) payload2.tertiary;
                        String primary2 = (String) payload2.primary;
                        Objects.requireNonNull(clickTracker2);
                        ErrorReporter.reportError(StatEvent.Type.CLICK_VK_COMBO, primary2, null);
                        RefreshEcoMenuAction2 refreshEcoMenuAction2 = new RefreshEcoMenuAction2(ecoMenuController2);
                        // The ProceedTo state (Disabled) passes FALSE to the same hook; the action is the
                        // same.
                        if (function13 == null || ((Boolean) function13.b(Boolean.FALSE)).booleanValue()) {
                            refreshEcoMenuAction2.invoke();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PassportPresenter2 passportPresenter2 = ((PassportBlockView) this.first).presenter;
                if (passportPresenter2 != null) {
                    VkPayState vkPayDashboard = (VkPayState) this.second;
                    PassportLoader passportLoader2 = (PassportLoader) passportPresenter2;
                    Intrinsics.checkNotNullParameter(vkPayDashboard, "vkPayDashboard");
                    // OpenState (Fallback) opens VK Pay without asking onVkPayClick.
                    if (vkPayDashboard instanceof VkPayState.OpenState) {
                        EcoMenuController ecoMenuController3 = (EcoMenuController) ((PassportPresenter) passportLoader2).router;
                        // Each VK Pay branch records the click on the payload before deciding
                        // whether to open anything.
                        ecoMenuController3.payload.onVkPayClicked();
                        // PayEmptyLinkAction2 opens the bare VK Pay URL.
                        new PayEmptyLinkAction2(ecoMenuController3).invoke();
                    } else if ((vkPayDashboard instanceof VkPayState.HasCardState) || (vkPayDashboard instanceof VkPayState.BindCardState)) {
                        EcoMenuController ecoMenuController4 = (EcoMenuController) ((PassportPresenter) passportLoader2).router;
                        rs.l_2 function14 = passportLoader2.onVkPayClick;
                        ecoMenuController4.payload.onVkPayClicked();
                        PayEmptyLinkAction payEmptyLinkAction = new PayEmptyLinkAction(ecoMenuController4);
                        // HasCard and BindCard (Regular, Restricted) pass FALSE to the hook; with no hook, VK Pay
                        // opens.
                        if (function14 == null || ((Boolean) function14.b(Boolean.FALSE)).booleanValue()) {
                            // Runs the same bare-URL open as the OpenState branch, subject to the
                            // hook's answer.
                            payEmptyLinkAction.invoke();
                        }
                    } else if (vkPayDashboard instanceof VkPayState.NoVkPayState) {
                        EcoMenuController ecoMenuController5 = (EcoMenuController) ((PassportPresenter) passportLoader2).router;
                        rs.l_2 function15 = passportLoader2.onVkPayClick;
                        ecoMenuController5.payload.onVkPayClicked();
                        PromoSignUpAction promoSignUpAction = new PromoSignUpAction(ecoMenuController5);
                        // NoVkPay (SignUp) passes TRUE and opens the promo sign-up link instead of the bare
                        // URL.
                        if (function15 == null || ((Boolean) function15.b(Boolean.TRUE)).booleanValue()) {
                            promoSignUpAction.invoke();
                        }
                    }
                }
                // A VK Pay state outside these branches, or a missing presenter, leaves the click
                // without effect.
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kind 2: the key comes from the caller and both strings from the constructor.
                DataStore.Writer.Key key = (DataStore.Writer.Key) obj;
                Intrinsics.checkNotNullParameter(key, "it");
                DataStore dataStore = DataStore.INSTANCE;
                String firstValue = (String) this.first;
                String secondValue = (String) this.second;
                ((DataStore.Writer.Default) DataStore.writer).write(key, firstValue, secondValue);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3: the list holds the intents the user allowed.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "allowedIntents");
                AllowMessagesController controller = (AllowMessagesController) this.first;
                Group group = (Group) this.second;
                CompositeDisposable disposable = controller.getDisposable();
                // Without a disposable on the controller, the request is not sent at all.
                if (disposable != null) {
                    HandlerHolder messagesApi = SuperappServices.getSuperappApi().clock;
                    // The app id is read as a long and narrowed to int below, which keeps only its
                    // low 32 bits.
                    long j = controller.view.presenter.getAppId();
                    long j2 = group.id;
                    AllowMessagesController.Params params = controller.params;
                    String str;
                    // The key parameter is added only when the controller has params with a
                    // non-null key.
                    if (params != null) {
                        str = params.key;
                    } else {
                        str = null;
                    }
                    Objects.requireNonNull(messagesApi);
                    UserId userId = new UserId(j2);
                    // Integer.valueOf never returns null, so app_id is always added.
                    Integer valueOf = Integer.valueOf((int) j);
                    // Both request lists are derived from the same allowed-intents list.
                    List<String> intents = SubscriptionIntent.getNames(list);
                    List<Integer> subscribeIds = SubscriptionIntent.getSubscribeIds(list);
                    // Builds the messages.allowMessagesFromGroup call with the group's id sent as
                    // group_id.
                    RequestParams request = new RequestParams<>("messages.allowMessagesFromGroup", AuthCommand.PARSER_1);
                    RequestParams.putUserId$default(request, "group_id", userId, 1L, 0L, 8);
                    if (str != null) {
                        RequestParams.putString$default(request, "key", str, 0, 256, 4);
                    }
                    if (valueOf != null) {
                        RequestParams.putInt$default(request, "app_id", valueOf.intValue(), 0, 0, 8);
                    }
                    request.putList("intents", intents);
                    request.putList("subscribe_ids", subscribeIds);
                    jr.j_2 observable = ResponseParser.toObservable$default(MiscUtilsKt.createRequest(request), null, 1, null);
                    // The subscription joins the controller's CompositeDisposable, so disposing
                    // that set cancels the request; ResultCallback kinds 2 and 3 take the outcome.
                    disposable.add(new vr.u_2<>(observable, DispatchAdapter.KIND_18).B(new ResultCallback(controller, 2), new ResultCallback(controller, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 4: a toggle whose key is missing from the map is deleted from both storage
                // and cache, so neither keeps it; with keys {a, b}, toggle c is removed and toggle
                // a stays.
                TogglesResponse.Toggle toggle = (TogglesResponse.Toggle) obj;
                Intrinsics.checkNotNullParameter(toggle, "it");
                String str2 = toggle.key;
                if (!((Map) this.first).containsKey(str2)) {
                    ((SessionManager) this.second).storage.delete(str2);
                    ((SessionManager) this.second).cache.remove(str2);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
