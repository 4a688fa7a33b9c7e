package app.sdk;

import android.content.Context;

import java.util.List;

/**
 * The host's UI router for mini-apps: toasts, screens and the boxes a mini-app asks for.
 * SuperappServices hands out the one the host registers; the nested types are the dialogs and the
 * listeners those calls take.
 */
public interface DialogController {

    void showToast(String text);

    /** Shows an error message over the given activity. */
    void showError(android.app.Activity activity, String message);

    /** Opens the link (a user's page a mini app names) from the given context, in a new task. */
    default void open(Context context, String link) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the host screen with the given request code.
     */
    void openScreen(int requestCode);

    /**
     * Opens the mini app at its page link under the request code (a mini app's OPEN_APP); the listener
     * hears whether it opened.
     */
    void openApp(app.leaderboard.ApiApplication app, String url, int requestCode, DialogListener listener);

    /**
     * Opens the mini app from the activity at its links (the action menu's recommendations); ref names where it was
     * opened from, requestCode may be null (none).
     */
    default void openApp(android.app.Activity activity, app.leaderboard.ApiApplication app, app.leaderboard.AppLaunchUrls urls,
            String ref, Integer requestCode) {
        openApp(app, urls.link, requestCode != null ? requestCode : 0, new app.phonevalidation.EmptyDialogListener());
    }

    void openServicesScreen(Context context);

    /**
     * Asks the user whether the mini app may have a permission (the dialog names which); the listener hears
     * onConfirm when allowed, onCancel when declined.
     */
    void showPermissionDialog(PermissionDialog dialog, DialogListener listener);

    /**
     * Opens the host's subscriptions screen.
     */
    void openSubscriptionScreen(Context context);

    /**
     * Shows a picker of the given users (or communities) under the request code.
     */
    void showUsers(List<?> users, int requestCode);

    /**
     * Shows the box that asks whether to send the mini-app's request (message) to the user; the callback
     * holds the box's state for its buttons.
     */
    void joinItems(String message, app.list.UserItem user, app.leaderboard.ApiApplication app, RequestCallback callback);

    /**
     * Mini-app menu: shows the badge menu anchored at rect over the activity; onClick runs when its action is
     * chosen. Returns the dialog shown.
     */
    Dialog showBadgeMenu(android.app.Activity activity, android.graphics.Rect anchor, kotlin.jvm.functions.Function0<?> onClick);

    /** Mini-app menu: shows the add-to/remove-from profile menu anchored at rect; returns the dialog shown. */
    Dialog showProfileMenu(android.app.Activity activity, android.graphics.Rect anchor, kotlin.jvm.functions.Function0<?> onClick);

    /**
     * Mini-app menu: shows the sheet that adds the app to (or removes it from) the recommendations, anchored at
     * rect; returns the dialog shown.
     */
    Dialog showRecommendationSheet(android.app.Activity activity, android.graphics.Rect anchor, boolean recommend, kotlin.jvm.functions.Function0<?> onClick);

    /**
     * Asks whether a community (group) may send the user messages, with its intents (each marked
     * allowed or not); onAllow gets the intents chosen, onDeny runs when the user declines. None by
     * default.
     */
    default void showMembers(Object group, java.util.Map<?, Boolean> intents, kotlin.jvm.functions.Function1<?, ?> onAllow,
            kotlin.jvm.functions.Function0<?> onDeny) {
    }

    /**
     * Shows the mini app's leaderboard box (LeaderBoardConsumer); onShown runs once it was shown, onFailed when it
     * could not be. The box is the superapp kit's, which this app does not have: by default it is not shown.
     */
    default void showLeaderboard(app.leaderboard.WebLeaderboardData data, kotlin.jvm.functions.Function0<?> onShown,
            kotlin.jvm.functions.Function0<?> onFailed) {
        onFailed.invoke();
    }

    /**
     * A dialog the router has shown.
     */
    interface Dialog {
        void dismiss();
    }

    /**
     * Hears a dialog closing.
     */
    interface Callback {
        void onDismiss();
    }

    /**
     * Marks a holder of a shown dialog's state; the handler that gets it casts it back.
     */
    interface DialogCallback {
    }

    /**
     * Marks the state of a request box; its buttons cast it back.
     */
    interface RequestCallback {
    }

    /**
     * What a confirmation or mini-app box tells its caller. Each box calls only the events it
     * has, so every event does nothing unless the listener takes it.
     */
    interface DialogListener {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }

        default void onSuccess() {
        }

        default void onInactiveScreen() {
        }

        default void onInvalidParams() {
        }

        default void onButtonClick(app.model3.AlertModel.ButtonModel buttonModel) {
        }
    }

    /**
     * Hears the camera permission outcome.
     */
    interface Listener {
        void onTakePhoto();

        void onPermissionsDenied(List<String> denied);
    }

    /**
     * A permission a mini-app asks the user for.
     */
    abstract class PermissionDialog {
        /** The dialog's title and text (string resources). */
        public final int title;
        public final int text;

        PermissionDialog(int title, int text) {
            this.title = title;
            this.text = text;
        }

        public static final class Geodata extends PermissionDialog {
            public static final Geodata INSTANCE = new Geodata();

            private Geodata() {
                super(ru.pelraro.mailnews.R.string.vk_apps_geodata_permission_title, ru.pelraro.mailnews.R.string.vk_apps_geodata_permission_text);
            }
        }
    }

    /** Shows the box that asks the user to allow a mini app's request of the kind (its presenter in holder). */
    void showRequest(Request.Kind kind, adapters.WrapperHolder holder);

    /**
     * A request a mini-app asks the user to allow.
     */
    final class Request {
        public enum Kind {
            NOTIFICATIONS
        }

        private Request() {
        }
    }

    /** A progress dialog for a wait; cancelable tells whether the user may close it. */
    fragment.host.ProgressDialog createProgressDialog(boolean cancelable);

    /**
     * The blocking progress dialog of a request run over the activity (ui.dialog.Dialogs.withDialog);
     * cancelable tells whether back closes it. By default the activity's own spinner.
     */
    default fragment.host.Dialog createDialog(android.app.Activity activity, boolean cancelable) {
        return new fragment.host.ActivityDialog(activity, 0, cancelable, false, 10);
    }

    /**
     * Shows an alert over the activity: its title, message and buttons; the listener hears a
     * button tapped and the alert closing.
     */
    default void showDialog(android.app.Activity activity, app.model3.AlertModel.ContentModel content,
            final DialogListener listener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                .setTitle(content.title)
                .setMessage(content.message)
                .setOnDismissListener(dialog -> listener.onDismiss());
        if (content.positiveButton != null) {
            builder.setPositiveButton(content.positiveButton.text, (dialog, which) -> listener.onButtonClick(content.positiveButton));
        }
        if (content.negativeButton != null) {
            builder.setNegativeButton(content.negativeButton.text, (dialog, which) -> listener.onButtonClick(content.negativeButton));
        }
        if (content.neutralButton != null) {
            builder.setNeutralButton(content.neutralButton.text, (dialog, which) -> listener.onButtonClick(content.neutralButton));
        }
        builder.show();
    }
}
