/*
 * Tracks an app's permission state: permissionState caches the latest response and permissionNames
 * holds the names taken from it. Construction with a positive appId calls refreshState unless the
 * theme value is a true BooleanValue. refreshState loads only while nothing is cached. loadState
 * then reuses the cached value or requests one through createStateObservable, attaching
 * PermissionListener sources 0 and 1 so results update this manager. checkPermission sends a
 * per-permission request with a ResultDispatcher attached. commands must be assigned before
 * getCommand is used.
 */
package app.permissions;

import api.permissions.PermissionRequest;
import api.requests.AppsQueryRequest;

import app.auth.session.EventConsumer;
import app.auth.session.ResultDispatcher;
import app.log.ErrorLogger;
import app.geodata.AllowMessagesBase;
import app.launch.AppId;
import app.launch.Permissions;
import app.leaderboard.PermissionsResponse;
import app.requests.ResponseParser;
import app.sdk.DefaultAuthBridge;
import app.search.ErrorHandler;
import app.superapp.SuperappServices;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import ui.theme.BooleanValue;
import ui.theme.ThemeColors;
import ui.theme.Value;

/** Checks permissions of an application. */
public final class PermissionManager implements Permissions {
    public Map<FeatureKey, ? extends AllowMessagesBase> commands;
    public final long appId;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final ArrayList<String> permissionNames;
    /**
     * Null until the first successful load; refreshState and loadState both branch on it.
     */
    public final io.reactivex.subjects.BehaviorSubject<PermissionsResponse> permissionState;

    public PermissionManager(long appId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.appId = appId;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.permissionNames = new ArrayList<>();
        this.permissionState = io.reactivex.subjects.BehaviorSubject.create();
        // appId 0 or below never loads at construction, and a later refreshState or loadState call
        // can still load.
        if (appId > 0L) {
            ThemeColors themeColors = SuperappServices.themeColors;
            final Value value = (themeColors != null ? themeColors.getValue() : null);
            // A non-null theme value is cast to BooleanValue, so any other Value type throws here.
            if (!(value != null && ((BooleanValue) value).value)) {
                refreshState();
            }
        }
    }

    /** Request state from the server. */
    public static final jr.j_2<PermissionsResponse> createStateObservable(final long appId) {
        // The server is queried only when appId is neither reserved id and the user is logged in.
        if (appId != AppId.APP_ID_ACCOUNT.getId() && appId != AppId.APP_ID_BLOCKED.getId()
                && ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).isLoggedIn()) {
            Objects.requireNonNull(SuperappServices.getSuperappApi().appsApi);
            final AppsQueryRequest request = new AppsQueryRequest(appId);
            return ResponseParser.execute(request, null, 1, null);
        }
        // Otherwise a PermissionsResponse is built locally with no request sent.
        return new vr.t_2<>(new PermissionsResponse(is.v_2.a, is.v_2.a, null, null)).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Asynchronous method to check the permission for the application. */
    @Override
    public jr.j_2<Boolean> checkPermission(final Permissions.Permission permission) {
        Objects.requireNonNull(SuperappServices.getSuperappApi().appsApi);
        // ResultDispatcher gets this manager and the permission, and the other three slots get
        // no-op functions.
        return ResponseParser.execute(new PermissionRequest(appId, permission.getKey(), false, 4), null, 1, null).l(
            new ResultDispatcher(this, permission),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        );
    }

    /** Method for getting information about application permissions. */
    public final jr.j_2<PermissionsResponse> loadState() {
        final PermissionsResponse response = permissionState.getValue();
        // A cached response is replayed without a request, and the listeners are not attached
        // again.
        final jr.j_2<PermissionsResponse> prepared = response != null
            ? new vr.t_2<>(response).D(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            : null;
        // Listener 0 goes in the first slot and listener 1 in the second, matching the response
        // and Throwable each one casts to.
        return prepared != null ? prepared : createStateObservable(appId).l(
            new PermissionListener(this, 0),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).l(
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            new PermissionListener(this, 1),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        );
    }

    /** Loads the state unless it is already known. */
    public final void refreshState() {
        // Skips loading while a value is cached, so repeated calls send no further requests.
        if (permissionState.getValue() == null) {
            final jr.j_2<PermissionsResponse> obj = loadState();
            // The subscription goes into disposables and stays there until they are disposed.
            disposables.add(
                obj.B(EventConsumer.IGNORE_PROFILE, new ErrorHandler(ErrorLogger.INSTANCE, 9), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            );
        }
    }

    public final AllowMessagesBase getCommand(FeatureKey cmd) {
        final Map<FeatureKey, ? extends AllowMessagesBase> map = this.commands;
        if (map != null) {
            return map.get(cmd);
        } else {
            // This call always throws; the throw null line only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("commands");
            throw null;
        }
    }
}
