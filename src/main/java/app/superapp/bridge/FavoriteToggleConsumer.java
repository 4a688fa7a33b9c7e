/*
 * Handles the outcomes of a favorite toggle for a mini app through one Rx consumer chosen by kind.
 * Kind 0 writes the wasFavorite value into the loaded app and the toggle. Kind 1 handles a
 * successful removal: it clears favorite in the model state, reports FAVORITE_RESULT false to the
 * view and, when the flag is set, shows a toast. Any other kind handles errors. The flag and the
 * host come from the constructor and are never changed.
 */
package app.superapp.bridge;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiException;
import app.leaderboard.ApiApplication;
import app.sdk.DialogController;
import app.superapp.SuperappServices;
import app.status.FlagValue;
import app.log.ErrorLogger;
import photo.access.IframeSettings;
import ui.ViewContract;
import ru.pelraro.mailnews.R;

public final class FavoriteToggleConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final BridgeHandler host;
    /**
     * Used as the target state in kind 0 and as the switch that enables toasts in the other kinds.
     */
    public final boolean wasFavorite;

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.kind) {
            case 0: {
                BridgeHandler host = this.host;
                boolean z = this.wasFavorite;
                FlagValue flagValue = (FlagValue) obj;
                ApiApplication app = host.model.getApp();
                if (app != null) {
                    // The loaded app is updated only if one is present, but the toggle is set in
                    // either case.
                    app.favorite = z;
                }
                host.toggle.setOn(z);
                return;
            }
            case 1: {
                BridgeHandler host = this.host;
                boolean z = this.wasFavorite;
                Boolean bool = (Boolean) obj;
                host.model.getState().favorite = false;
                Objects.requireNonNull(host.callback);
                ViewContract view = host.view;
                IframeSettings action = IframeSettings.FAVORITE_RESULT;
                JSONObject data = new JSONObject();
                data.put("result", false);
                view.onSuccess(action, data);
                // The toast text depends on whether the model is a game. No toast is shown when
                // the flag is false.
                if (z) {
                    int messageId = host.model.isGame() ? R.string.vk_apps_games_removed_from_favorites
                            : R.string.vk_apps_app_removed_from_favorites;
                    DialogController router = SuperappServices.getSuperappUiRouter();
                    String string = host.context.getString(messageId);
                    router.showToast(string);
                }
                return;
            }
            default: {
                boolean z = this.wasFavorite;
                BridgeHandler host = this.host;
                Throwable th = (Throwable) obj;
                boolean isApiError = th instanceof ApiException;
                // An ApiException with code -1 shows a network-error toast, but only when the flag
                // is set. Other errors are logged only if they are not ApiExceptions, then the
                // callback must be non-null.
                if (isApiError && ((ApiException) th).code == -1) {
                    if (z) {
                        DialogController router = SuperappServices.getSuperappUiRouter();
                        String string = host.context.getString(R.string.vk_apps_common_network_error);
                        router.showToast(string);
                    }
                } else {
                    if (!isApiError) {
                        ErrorLogger.INSTANCE.log(th);
                    }
                    Objects.requireNonNull(host.callback);
                }
                return;
            }
        }
    }

    public FavoriteToggleConsumer(BridgeHandler emptyList, boolean z, int i) {
        this.kind = i;
        this.host = emptyList;
        this.wasFavorite = z;
    }

    /**
     * Fixes kind 2, which is the error branch. With the other constructor, any kind other than 0
     * or 1 reaches the same branch.
     */
    public FavoriteToggleConsumer(boolean z, BridgeHandler emptyList) {
        this.kind = 2;
        this.wasFavorite = z;
        this.host = emptyList;
    }
}
