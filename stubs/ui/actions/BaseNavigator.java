// Stand-in for the superapp kit's default UI router (the base the host's AppNavigator extends): the kit
// routes mini-app requests to it. No kit screens exist here, so it tracks no fragment (currentFragment()
// is null) and its screens and pickers open nothing; a permission dialog is a plain alert over the
// mini app's screen (declined when it can't be reached), as are a mini app's notifications request, its
// leaderboard box and its request box; a community's messages request is the mini app's confirm sheet; a mini app another one opens shows in the host's browser screen (VkBrowserActivity).
package ui.actions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.sdk.DialogController;
import app.util.MiscUtilsKt;
import app.webview.handlers.OpenAppListener;

public abstract class BaseNavigator implements DialogController {

    /** The fragment the kit shows now; none here. */
    public Fragment currentFragment() {
        return null;
    }

    public abstract void openDebugLogs(Context context);

    @Override
    public void showToast(String text) {
    }

    /**
     * The kit's permission dialog as a plain alert over the mini app's screen (the geodata listener's controller
     * holds it): allowing runs onConfirm, declining or closing it onCancel; with no screen it is taken as declined.
     */
    @Override
    public void showPermissionDialog(PermissionDialog dialog, DialogListener listener) {
        android.app.Activity activity = listener instanceof app.permission.GeodataDialogListener
                ? ((app.permission.GeodataDialogListener) listener).controller.host.getActivity() : null;
        if (activity == null) {
            listener.onCancel();
            return;
        }
        // The kit's callers ask from a worker thread (the permission check answers on io): shown on the main one.
        activity.runOnUiThread(() -> new android.app.AlertDialog.Builder(activity)
                .setTitle(dialog.title)
                .setMessage(dialog.text)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show());
    }

    /**
     * A mini app's request (notifications) as a plain alert over its page: OK lets the app (its presenter, the holder's
     * value) send them, cancel or closing it answers USER_DENIED.
     */
    @Override
    public void showRequest(Request.Kind kind, adapters.WrapperHolder holder) {
        app.superapp.bridge.BridgeHandler host = (app.superapp.bridge.BridgeHandler) holder.value;
        Runnable denied = () -> host.view.openScreen(photo.access.BridgeMethod.ALLOW_NOTIFICATIONS,
                app.init.ErrorDescriptor.ErrorCode.USER_DENIED, null);
        new android.app.AlertDialog.Builder(host.context)
                .setMessage(ru.pelraro.mailnews.R.string.vk_apps_allow_notifications)
                .setPositiveButton(android.R.string.ok, (d, which) -> host.allowNotifications())
                .setNegativeButton(android.R.string.cancel, (d, which) -> denied.run())
                .setOnCancelListener(d -> denied.run())
                .show();
    }

    /**
     * The kit's box that asks whether a community may message the user, as the mini app's confirm sheet (WebAppBottomSheet)
     * over the asking page's screen (the allow action's controller holds it): OK hands on the intents marked allowed,
     * cancel or closing it denies; with no screen it is taken as denied. The kit asks from a worker thread: shown on the main one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showMembers(Object group, java.util.Map<?, Boolean> intents, kotlin.jvm.functions.Function1<?, ?> onAllow,
            kotlin.jvm.functions.Function0<?> onDeny) {
        app.webview.handlers.MiniAppBridge bridge = ((app.geodata.AllowMessagesController) ((passport.FriendEntrypointBlockItem) onAllow).first).view;
        host.ActivityHost screen = bridge != null && bridge.presenter != null ? bridge.presenter.getView() : null;
        android.app.Activity activity = screen != null ? screen.getActivity() : null;
        if (activity == null) {
            onDeny.invoke();
            return;
        }
        List<Object> allowed = new java.util.ArrayList<>();
        for (java.util.Map.Entry<?, Boolean> intent : intents.entrySet()) {
            if (Boolean.TRUE.equals(intent.getValue())) allowed.add(intent.getKey());
        }
        activity.runOnUiThread(() -> screen.showBottomSheet(new app.model3.WebAppBottomSheet(
                activity.getString(ru.pelraro.mailnews.R.string.vk_apps_allow_messages_from_group_title), null, null, null, null, null, null,
                new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(activity.getString(android.R.string.ok),
                        () -> ((kotlin.jvm.functions.Function1<Object, ?>) onAllow).invoke(allowed)),
                new app.model3.WebAppBottomSheet.WebAppBottomSheetButtonInfo(activity.getString(android.R.string.cancel), onDeny::invoke),
                null, onDeny::invoke, null)));
    }

    @Override
    public void showError(android.app.Activity activity, String message) {
    }

    @Override
    public void openScreen(int requestCode) {
    }

    /**
     * Opens the mini app at url in the host's browser screen, from the screen of the page that asks (an OPEN_APP
     * listener's bridge), under the request code; the listener hears it opened. With no such screen it hears an
     * inactive screen.
     */
    @Override
    public void openApp(app.leaderboard.ApiApplication app, String url, int requestCode, DialogListener listener) {
        Context context = listener instanceof OpenAppListener ? ((OpenAppListener) listener).target.context : null;
        android.app.Activity activity = context != null ? MiscUtilsKt.findActivity(context) : null;
        if (activity == null) {
            listener.onInactiveScreen();
            return;
        }
        activity.startActivityForResult(com.vk.superapp.browser.ui.VkBrowserActivity.p(activity, app, url), requestCode);
        listener.onSuccess();
    }

    /**
     * The kit's leaderboard box as a plain list over the mini app's screen (the page's host holds it): each player's
     * name and result; the page hears the box was shown once it closes.
     */
    @Override
    public void showLeaderboard(app.leaderboard.WebLeaderboardData data, kotlin.jvm.functions.Function0<?> onShown,
            kotlin.jvm.functions.Function0<?> onFailed) {
        Context context = ((app.superapp.bridge.ShowLeaderBoardSuccessAction) onShown).owner.context;
        List<String> rows = new java.util.ArrayList<>();
        for (app.leaderboard.WebGameLeaderboard row : data.getLeaderboard()) {
            rows.add((row.user != null ? row.user.firstName + " " + row.user.lastName + " " : "") + row.score);
        }
        new android.app.AlertDialog.Builder(MiscUtilsKt.findActivity(context))
                .setTitle(data.getApiApplication().title)
                .setItems(rows.toArray(new String[0]), null)
                .setOnDismissListener(d -> onShown.invoke())
                .show();
    }

    @Override
    public void openServicesScreen(Context context) {
    }

    @Override
    public void openSubscriptionScreen(Context context) {
    }

    @Override
    public void showUsers(List<?> users, int requestCode) {
    }

    /** Opens the sign-in screen for the given sign-up data; the host overrides it. */
    public void openAuth(signup.SignUpModel params) {
    }

    @Override
    public Dialog showBadgeMenu(android.app.Activity activity, android.graphics.Rect anchor, kotlin.jvm.functions.Function0<?> onClick) {
        return null;
    }

    @Override
    public Dialog showProfileMenu(android.app.Activity activity, android.graphics.Rect anchor, kotlin.jvm.functions.Function0<?> onClick) {
        return null;
    }

    @Override
    public Dialog showRecommendationSheet(android.app.Activity activity, android.graphics.Rect anchor, boolean recommend, kotlin.jvm.functions.Function0<?> onClick) {
        return null;
    }

    /**
     * The kit's request box as a plain alert over the mini app's page (the box's state holds its host): the user's name
     * and the message; OK sends the request, cancel declines it, closing it unhandled is taken as declined.
     */
    @Override
    public void joinItems(String message, app.list.UserItem user, app.leaderboard.ApiApplication app, RequestCallback callback) {
        Context context = ((app.superapp.bridge.BridgeHandler) ((requestbox.RequestState) callback).host).context;
        androidx.appcompat.app.AlertDialog box = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(user.firstName + " " + user.lastName).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new app.bottomsheet.BottomSheetDismissHandler((DialogCallback) callback))
                .show();
        box.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RequestClickListener(callback, box, 0));
        box.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new RequestClickListener(callback, box, 1));
    }

    @Override
    public fragment.host.ProgressDialog createProgressDialog(boolean cancelable) {
        return null;
    }
}
