/*
 * Reacts to the stages of a PassportLoader data load, with the constructor's kind choosing the
 * stage: 0 reloads on an EmptyHolder event, 1 takes the load's Disposable, 2 passes loaded data to
 * onSuccess, 3 handles a failed load, and 4 handles a NetworkChange.Added event. Kinds 3 and 4
 * cooperate through the loader's isDataPending flag and its disposableAuth and disposableData
 * handles. A network failure leaves a pending reload and a network watcher that leads back into
 * kind 4.
 */
package passport;

import api.ApiException;
import app.auth.EmptyHolder;
import app.network.state.NetworkChange;
import connectivity.NetworkManager;
import util.Pure;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardEventHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PassportLoader owner;

    public DashboardEventHandler(PassportLoader passportLoader, int i) {
        this.kind = i;
        this.owner = passportLoader;
    }

    @Override
    public final void accept(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                PassportLoader passportLoader = this.owner;
                EmptyHolder emptyHolder = (EmptyHolder) obj;
                Intrinsics.checkNotNullParameter(passportLoader, "this$0");
                passportLoader.loadData(true, false);
                return;
            // Kind 1 receives the load's Disposable and drops the data shown so far before the new
            // result arrives.
            case 1:
                PassportLoader passportLoader2 = this.owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(passportLoader2, "this$0");
                passportLoader2.shownData = null;
                ((PassportLayout) ((PassportPresenter) passportLoader2).view).updateVisibility(0, 8, 8);
                return;
            case 2:
                this.owner.onSuccess((PassportData) obj);
                return;
            case 3:
                PassportLoader passportLoader3 = this.owner;
                Throwable th = (Throwable) obj;
                // Shown data is cleared on failure too, as in kind 1.
                passportLoader3.shownData = null;
                PassportLayout passportLayout = (PassportLayout) ((PassportPresenter) passportLoader3).view;
                Objects.requireNonNull(passportLayout);
                Intrinsics.checkNotNullParameter(th, "throwable");
                passportLayout.updateVisibility(4, 8, 0);
                // Records that a reload is owed; kind 4 reads this flag before reloading.
                passportLoader3.isDataPending = true;
                // On network failures, wait for a network event before reloading
                if (((th instanceof IOException) || ((th instanceof ApiException) && ((ApiException) th).code == -1)) && !Pure.isActive(passportLoader3.disposableAuth)) {
                    // The watcher is built only for an IOException or an ApiException with code
                    // -1, and only when no earlier watcher is still active, so repeated failures
                    // share one subscription.
                    NetworkManager networkMonitor = NetworkManager.instance;
                    io.reactivex.subjects.BehaviorSubject emitterStatus = NetworkManager.emitterStatus;
                    Intrinsics.checkNotNullExpressionValue(emitterStatus, "emitterStatus");
                    io.reactivex.functions.Function identity = or.a_2.a_5;
                    vr.e_2 distinct = new vr.e_2<>(emitterStatus, identity, or.b_2.a);
                    AuthEventFilter authEventFilter = AuthEventFilter.INSTANCE;
                    // AuthEventFilter keeps only NetworkChange.Added events from the network
                    // status stream.
                    vr.n_2 filtered = new vr.n_2<>(distinct, authEventFilter);
                    ApiManager2 apiManager2 = ApiManager2.INSTANCE;
                    // The handle goes into disposableAuth, which the check above reads; a kind-4
                    // handler for this same loader is attached to the chain.
                    passportLoader3.disposableAuth = new vr.u_2<>(filtered, apiManager2).i(2L, TimeUnit.SECONDS).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new DashboardEventHandler(passportLoader3, 4), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                    return;
                }
                return;
            // Kind 4 reloads only when a failure left data pending and no load is running in
            // disposableData; an Added event during an active load does nothing.
            default:
                PassportLoader passportLoader4 = this.owner;
                NetworkChange.Added added = (NetworkChange.Added) obj;
                Intrinsics.checkNotNullParameter(passportLoader4, "this$0");
                if (passportLoader4.isDataPending && !Pure.isActive(passportLoader4.disposableData)) {
                    z = true;
                }
                if (z) {
                    passportLoader4.loadData(true, true);
                    return;
                }
                return;
        }
    }
}
