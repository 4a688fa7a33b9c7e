/*
 * Sends the results and errors of bridge requests back to the embedded web app's view. Each
 * instance pairs one BridgeHandler with a fixed caseId, so a single class can serve as the
 * success, error or subscribe consumer of many different Rx streams. accept picks one of 28
 * numbered cases or the default branch. Most cases answer through host.view with a small JSON
 * object, an error payload or an error screen, and many also show a toast through the superapp UI
 * router or update host.toggle and host.model state. Only the two final fields are kept, so one
 * instance can take several emissions.
 */
package app.superapp.bridge;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.WrapperHolder;
import analytics.EventTracker;
import api.ApiException;
import api.requests.CancelSubscriptionRequest;
import app.autobuy.AutoBuyResultDialog;
import app.bridge.error.ClientErrorResponse;
import app.core4.CoreConfig;
import app.init.ErrorDescriptor;
import app.launch.FlashlightSupport;
import app.leaderboard.ApiApplication;
import app.leaderboard.WebImageSource;
import app.sdk.DialogController;
import app.superapp.SuperappServices;
import app.ui2.NoNameItem;
import app.ui2.NullTitleItem;
import app.ui2.PlaceholderItem;
import app.ui2.TypedItem;
import app.webapp.events.AddToCommunityError;
import app.webapp.events.WebAppMethod;
import com.vk.superapp.browser.utils.PermissionsRequest;
import photo.access.BridgeHelper;
import photo.access.BridgeMethod;
import photo.access.IframeSettings;
import ui.ViewContract;
import users.UserProfile;
import ru.pelraro.mailnews.R;

/**
 * Consumer that reports bridge results back to the web app; {@code caseId} selects the handler.
 */
public final class AppActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Chooses the branch of accept that runs. Values 0 to 27 have their own cases, and any other
     * value falls to the default branch, which expects a Throwable from the order-box flow.
     */
    public final int caseId;
    /**
     * Source of the view, model, context, toggle, callback and pending list that the branches read
     * and change.
     */
    public final BridgeHandler host;

    /**
     * The emitted object is cast with no check to the type the chosen case expects, so pairing a
     * caseId with the wrong stream throws ClassCastException at the cast. Auto-unboxing a null
     * Boolean throws NullPointerException.
     */
    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.caseId) {
            case 0: {
                BridgeHandler host = this.host;
                TypedItem item = (TypedItem) obj;
                boolean isCurrent = true;
                // The item counts as current only when its id equals the model's current id and,
                // if it has a type, its name equals the view's title for that type. Any mismatch
                // drops the emission with no reply.
                if (host.model.getCurrentId() != item.id || (item.type != null && !Objects.equals(item.getName(), host.view.getTitle(item.type)))) {
                    isCurrent = false;
                }
                if (isCurrent) {
                    BridgeMethod type = item.type;
                    if (type != null) {
                        // Selection is reported before the type-specific reply below is sent.
                        host.view.onSelected(type);
                    }
                    if (item instanceof NullTitleItem) {
                        NullTitleItem nullTitleItem = (NullTitleItem) item;
                        throw null;
                    }
                    if (item instanceof NoNameItem) {
                        NoNameItem noNameItem = (NoNameItem) item;
                        throw null;
                    }
                    // org.json's put with a null value removes the key, so the ARTICLE_CLOSED
                    // reply carries an empty object.
                    if (item instanceof PlaceholderItem) {
                        PlaceholderItem placeholderItem = (PlaceholderItem) item;
                        JSONObject payload = new JSONObject();
                        payload.put("payload", null);
                        host.view.onSuccess(IframeSettings.ARTICLE_CLOSED, payload);
                    } else if (item instanceof PermissionsRequest) {
                        // The request's items become a JSON array, e.g. two names give
                        // {"permissions":[first,second]}. Items that are neither a placeholder nor
                        // a permissions request get no reply.
                        List<String> grantedPermissions = ((PermissionsRequest) item).items;
                        JSONObject payload2 = new JSONObject();
                        payload2.put("permissions", new JSONArray(grantedPermissions));
                        host.view.onSuccess(IframeSettings.PERMISSION_GRANTED, payload2);
                    }
                }
                return;
            }
            case 1: {
                BridgeHandler host = this.host;
                CancelSubscriptionRequest.CancelResult cancelResult = (CancelSubscriptionRequest.CancelResult) obj;
                // Only SUCCESS reports {"success":true}. Any other result, including null, opens
                // the UNKNOWN_ERROR screen for the subscription box.
                if (cancelResult == CancelSubscriptionRequest.CancelResult.SUCCESS) {
                    ViewContract view = host.view;
                    BridgeMethod method = BridgeMethod.SHOW_SUBSCRIPTION_BOX;
                    JSONObject data = new JSONObject().put("success", true);
                    view.onReceived(method, data);
                } else {
                    host.view.openScreen(BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                }
                return;
            }
            case 2: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                ViewContract view = host.view;
                BridgeMethod method = BridgeMethod.SHOW_SUBSCRIPTION_BOX;
                ErrorDescriptor errorDescriptor = ErrorDescriptor.DEFAULT;
                // The default descriptor turns the throwable into the error payload for the
                // subscription box, with no extra arguments.
                view.onPayloadReady(method, errorDescriptor.describe(th, null, null));
                return;
            }
            case 3: {
                BridgeHandler host = this.host;
                Throwable error = (Throwable) obj;
                BridgeHandler.Callback callback = host.callback;
                // The host callback must be a DefaultCallback. Another type fails the cast and
                // null fails requireNonNull, in both cases before the error reaches the owner.
                BridgeCallbacks.DefaultCallback defaultCallback = (BridgeCallbacks.DefaultCallback) callback;
                Objects.requireNonNull(defaultCallback);
                defaultCallback.owner.onBridgeError(error);
                return;
            }
            case 4: {
                BridgeHandler host = this.host;
                Boolean isAllowed = (Boolean) obj;
                // Unboxing a null Boolean throws NullPointerException. When access is not allowed,
                // the request dialog opens only if handleRequest returns true, and the "show" event
                // is tracked only when a tracker exists.
                if (isAllowed) {
                    ViewContract view = host.view;
                    BridgeMethod method = BridgeMethod.ALLOW_NOTIFICATIONS;
                    JSONObject data = new JSONObject().put("result", true);
                    view.onReceived(method, data);
                } else if (host.view.handleRequest(BridgeMethod.ALLOW_NOTIFICATIONS, true)) {
                    DialogController.Request.Kind kind = DialogController.Request.Kind.NOTIFICATIONS;
                    SuperappServices.getSuperappUiRouter().showRequest(kind, new WrapperHolder(host));
                    EventTracker tracker = host.model.getTracker();
                    if (tracker != null) {
                        tracker.track("allow_notifications", "show");
                    }
                }
                return;
            }
            case 5: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                // The throwable is passed to the view unchanged, with no filtering by type.
                host.view.onError(BridgeMethod.ALLOW_NOTIFICATIONS, th);
                return;
            }
            case 6: {
                BridgeHandler host = this.host;
                Boolean success = (Boolean) obj;
                // The state is marked favorite and FAVORITE_RESULT reports true whatever Boolean
                // was emitted. The toast text then depends on whether the model is a game.
                host.model.getState().favorite = true;
                Objects.requireNonNull(host.callback);
                ViewContract view = host.view;
                IframeSettings action = IframeSettings.FAVORITE_RESULT;
                JSONObject data = new JSONObject();
                data.put("result", true);
                view.onSuccess(action, data);
                int messageId = host.model.isGame() ? R.string.vk_apps_games_added_to_favorites : R.string.vk_apps_app_added_to_favorites;
                DialogController router = SuperappServices.getSuperappUiRouter();
                String string = host.context.getString(messageId);
                router.showToast(string);
                return;
            }
            case 7: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                // A toast appears only for games and only for an ApiException with code 1259.
                // Every other error is dropped with no reply to the view.
                if (host.model.isGame() && th instanceof ApiException && ((ApiException) th).code == 1259) {
                    DialogController router = SuperappServices.getSuperappUiRouter();
                    String string = host.context.getString(R.string.vk_apps_game_menu_limit_reached);
                    router.showToast(string);
                }
                return;
            }
            case 8: {
                BridgeHandler host = this.host;
                Boolean isSuccess = (Boolean) obj;
                // On true, DENY_NOTIFICATIONS reports result true and a toast follows. On false,
                // the USER_DENIED screen opens.
                if (isSuccess) {
                    ViewContract view = host.view;
                    BridgeMethod method = BridgeMethod.DENY_NOTIFICATIONS;
                    JSONObject data = new JSONObject().put("result", true);
                    view.onReceived(method, data);
                    DialogController router = SuperappServices.getSuperappUiRouter();
                    String string = host.context.getString(R.string.vk_apps_mini_notifications_denied);
                    router.showToast(string);
                } else {
                    host.view.openScreen(BridgeMethod.DENY_NOTIFICATIONS, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                }
                // The toggle shows notifications as still on when the deny failed: a true emission
                // unchecks it, and false leaves it checked.
                boolean checked = !isSuccess;
                host.toggle.setChecked(checked);
                return;
            }
            case 9: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                host.view.onError(BridgeMethod.DENY_NOTIFICATIONS, th);
                return;
            }
            case 10: {
                BridgeHandler host = this.host;
                // The emitted value is copied straight to the toggle.
                boolean checked = (Boolean) obj;
                host.toggle.setChecked(checked);
                return;
            }
            case 11: {
                BridgeHandler host = this.host;
                Throwable e = (Throwable) obj;
                ViewContract view = host.view;
                BridgeMethod method = BridgeMethod.SHOW_REQUEST_BOX;
                ErrorDescriptor errorDescriptor = ErrorDescriptor.DEFAULT;
                view.onPayloadReady(method, errorDescriptor.describe(e, null, null));
                return;
            }
            case 12: {
                BridgeHandler host = this.host;
                Boolean isFlashlightEnabled = (Boolean) obj;
                FlashlightSupport flashlightSupport = FlashlightSupport.INSTANCE;
                CoreConfig coreConfig = CoreConfig.INSTANCE;
                // Availability comes from the package manager's camera-flash feature, not from the
                // emitted value.
                boolean hasFlash = CoreConfig.getApplication().getPackageManager()
                        .hasSystemFeature("android.hardware.camera.flash");
                boolean isEnabled = false;
                if (hasFlash) {
                    if (isFlashlightEnabled) {
                        isEnabled = true;
                    }
                }
                // level is 1.0 only when a flash exists and the emission is true. A flash with
                // false gives {"is_available":true,"level":0.0}, and no flash gives is_available
                // false and level 0.0 whatever was emitted.
                double level = isEnabled ? 1.0 : 0.0;
                JSONObject result = new JSONObject().put("is_available", hasFlash).put("level", level);
                ViewContract view = host.view;
                BridgeMethod method = BridgeMethod.FLASH_GET_INFO;
                view.onReceived(method, result);
                return;
            }
            case 13: {
                BridgeHandler host = this.host;
                Throwable e = (Throwable) obj;
                ViewContract view = host.view;
                BridgeMethod method = BridgeMethod.SHOW_LEADER_BOARD_BOX;
                ErrorDescriptor errorDescriptor = ErrorDescriptor.DEFAULT;
                view.onPayloadReady(method, errorDescriptor.describe(e, null, null));
                return;
            }
            case 14: {
                BridgeHandler host = this.host;
                Boolean isSuccessful = (Boolean) obj;
                // A false result is reported through onError with a null throwable, because there
                // is no exception to pass.
                if (isSuccessful) {
                    JSONObject data = new JSONObject();
                    data.put("result", true);
                    host.view.onReceived(BridgeMethod.SEND_PAYLOAD, data);
                } else {
                    host.view.onError(BridgeMethod.SEND_PAYLOAD, null);
                }
                return;
            }
            case 15: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                host.view.onError(BridgeMethod.SEND_PAYLOAD, th);
                return;
            }
            case 16: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                // Duration 0 is Toast.LENGTH_SHORT, and the throwable is not shown to the user.
                Toast.makeText(host.context, R.string.vk_apps_loading_error, 0).show();
                return;
            }
            case 17: {
                BridgeHandler host = this.host;
                Boolean isSuccessful = (Boolean) obj;
                // Same as the deny flow in case 8, but here the toggle follows the emitted value
                // directly.
                if (isSuccessful) {
                    ViewContract view = host.view;
                    BridgeMethod method = BridgeMethod.ALLOW_NOTIFICATIONS;
                    JSONObject data = new JSONObject().put("result", true);
                    view.onReceived(method, data);
                    DialogController router = SuperappServices.getSuperappUiRouter();
                    String string = host.context.getString(R.string.vk_apps_mini_notifications_allowed);
                    router.showToast(string);
                } else {
                    host.view.openScreen(BridgeMethod.ALLOW_NOTIFICATIONS, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                }
                boolean checked = isSuccessful;
                host.toggle.setChecked(checked);
                // The page reloads only when the model state was not yet initialized, and only
                // after the toggle has been updated.
                if (!host.model.getState().initialized) {
                    host.reload();
                }
                return;
            }
            case 18: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                host.view.onError(BridgeMethod.ALLOW_NOTIFICATIONS, th);
                return;
            }
            case 19: {
                BridgeHandler host = this.host;
                Boolean bool = (Boolean) obj;
                // Clears the profile-button flag when an app is loaded, ends the toggle's pending
                // state and confirms with a toast. The emitted Boolean is not read.
                ApiApplication app = host.model.getApp();
                if (app != null) {
                    app.hasProfileButton = false;
                }
                host.toggle.setPending(false);
                Context context = host.context;
                Toast.makeText(context, context.getString(R.string.vk_profile_button_delete_sucess), 0).show();
                return;
            }
            case 20: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                Context context = host.context;
                Toast.makeText(context, context.getString(R.string.vk_profile_button_delete_error), 0).show();
                return;
            }
            case 21: {
                BridgeHandler host = this.host;
                List list = (List) obj;
                // The empty and non-empty checks exclude each other. An empty list shows a toast
                // and binds an AddToCommunity error built by createEmptyError. A non-empty list
                // opens the user picker with request code 106.
                if (list.isEmpty()) {
                    DialogController router = SuperappServices.getSuperappUiRouter();
                    String string = host.context.getString(R.string.vk_apps_empty_admin_communities);
                    router.showToast(string);
                    ViewContract view = host.view;
                    WebAppMethod type = WebAppMethod.AddToCommunity;
                    ClientErrorResponse error = BridgeHelper.INSTANCE.createEmptyError(type, view, null);
                    view.bindItem(type, new AddToCommunityError(null, error, 1));
                }
                if (!list.isEmpty()) {
                    SuperappServices.getSuperappUiRouter().showUsers(list, 106);
                }
                return;
            }
            case 22: {
                BridgeHandler host = this.host;
                Throwable e = (Throwable) obj;
                DialogController router = SuperappServices.getSuperappUiRouter();
                String string = host.context.getString(R.string.vk_common_network_error);
                router.showToast(string);
                ViewContract view = host.view;
                WebAppMethod type = WebAppMethod.AddToCommunity;
                BridgeHelper bridgeHelper = BridgeHelper.INSTANCE;
                // Unlike the empty-list case, this error is built from the throwable itself, after
                // a network-error toast.
                ClientErrorResponse clientError = bridgeHelper.createError(type, view, e);
                view.bindItem(type, new AddToCommunityError(null, clientError, 1));
                return;
            }
            case 23: {
                BridgeHandler host = this.host;
                Iterable iterable = (List) obj;
                // collectionSizeOrDefault returns the size for a Collection and 10 otherwise,
                // which only sets the initial capacity.
                ArrayList<JSONObject> users = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (UserProfile userProfile : (Iterable<UserProfile>) iterable) {
                    // sex is 1 for a female profile and 0 otherwise. A missing 200-pixel photo
                    // puts null, which org.json drops, so that user's object has no photo_200 key.
                    JSONObject user = new JSONObject().put("id", userProfile.id).put("sex", userProfile.female ? 1 : 0)
                            .put("last_name", userProfile.lastName).put("first_name", userProfile.firstName);
                    WebImageSource photo = userProfile.photos.getPhoto(200);
                    users.add(user.put("photo_200", photo != null ? photo.url : null));
                }
                JSONArray jSONArray = new JSONArray();
                for (JSONObject user : users) {
                    jSONArray.put(user);
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("users", jSONArray);
                host.view.onReceived(BridgeMethod.GET_FRIENDS, jSONObject);
                return;
            }
            case 24: {
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                // Every failure opens the UNKNOWN_ERROR screen for GET_FRIENDS, whatever the
                // throwable is.
                host.view.openScreen(BridgeMethod.GET_FRIENDS, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
                return;
            }
            case 25: {
                BridgeHandler host = this.host;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                // Runs when the subscription starts, so host.subscribed turns true before any
                // result arrives.
                host.subscribed = true;
                return;
            }
            case 26: {
                BridgeHandler host = this.host;
                Boolean isGranted = (Boolean) obj;
                // Only checks that the callback is a non-null DefaultCallback, throwing otherwise.
                // Nothing is sent to the view.
                Objects.requireNonNull((BridgeCallbacks.DefaultCallback) host.callback);
                return;
            }
            case 27: {
                BridgeHandler host = this.host;
                Boolean success = (Boolean) obj;
                // A false result does nothing. On true, a state-update action is queued in
                // host.pending, a toast picked by game or app is shown, the game menu is updated
                // for games, and DelayedHostAction runs 50 ms later.
                if (success) {
                    Objects.requireNonNull(host.callback);
                    host.pending.add(new UpdateSubscriptionState(host));
                    String string = host.context.getString(host.model.isGame() ? R.string.vk_apps_games_deleted_game
                            : R.string.vk_apps_app_uninstalled);
                    SuperappServices.getSuperappUiRouter().showToast(string);
                    if (host.model.isGame()) {
                        host.updateMenu(false);
                    }
                    // new Handler() binds to the calling thread's Looper, so this branch must run
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new DelayedHostAction(host, 1), 50L);
                }
                return;
            }
            default: {
                BridgeHandler host = this.host;
                Throwable e = (Throwable) obj;
                // ApiException code 17 opens the USER_DENIED screen. Any other error sends the
                // default error payload and shows the auto-buy result dialog in NEGATIVE mode with
                // the state's auto-buy flag.
                if (e instanceof ApiException && ((ApiException) e).code == 17) {
                    host.view.openScreen(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                } else {
                    ViewContract view = host.view;
                    BridgeMethod method = BridgeMethod.SHOW_ORDER_BOX;
                    ErrorDescriptor errorDescriptor = ErrorDescriptor.DEFAULT;
                    view.onPayloadReady(method, errorDescriptor.describe(e, null, null));
                    Context context = host.context;
                    new AutoBuyResultDialog(context).showResult(host.model.getState().getIsAutoBuyEnabled(), AutoBuyResultDialog.ResultMode.NEGATIVE);
                }
                return;
            }
        }
    }

    /**
     * Every value of i stores the handler the same way. caseId is not validated, so unknown values
     * reach accept's default branch.
     */
    public AppActionConsumer(BridgeHandler emptyList, int i) {
        this.caseId = i;
        switch (i) {
            default:
                this.host = emptyList;
                return;
        }
    }
}
