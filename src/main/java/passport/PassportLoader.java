/*
 * Loads passport data and shows it on the attached layout. loadData looks at the store's cached
 * data, its age and whether a load is already running. From that it either shows the cached data
 * now or starts a new reactive load whose handlers are created with this loader. showData records
 * the shown data, calls the layout's updateVisibility and binds the data through the layout's
 * delegate, then ends any running auth subscription. The object is also expected to be a
 * PassportPresenter, because the view is reached through that cast.
 */
package passport;

import android.os.SystemClock;

import app.font.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jr.q_2;

import io.reactivex.disposables.Disposable;

import rs.Function0;
import rs.Function1;

import util.Pure;

import wr.SingleJust;


public class PassportLoader implements PassportPresenter2 {
    public DataSource dataSource;
    public Disposable disposableAuth;
    public Disposable disposableData;
    public Disposable disposableLoad;
    /**
     * Cleared once data has been bound in showData.
     */
    public boolean isDataPending;
    public Function0<Boolean> onCheckComplete;
    public Function1<? super Boolean, Boolean> onError;
    public Function1<? super Boolean, Boolean> onSuccess;
    /** Asked before a VK Pay dashboard click opens VK Pay; none = it opens. */
    public Function1<? super Boolean, Boolean> onVkPayClick;
    /**
     * The data most recently passed to showData; it is set even when binding then throws.
     */
    public PassportData shownData;

    public PassportLoader(FlowState flowState, SubscriptionInfo2 subscriptionInfo) {
        // Always starts with a PassportStore over a fresh LegacyStorage, so the 30-second age
        // check in loadData applies.
        this.dataSource = new PassportStore(new LegacyStorage());
    }

    public final void showData(PassportData passportData) {
        Intrinsics.checkNotNullParameter(passportData, "data");
        this.shownData = passportData;
        // The view must be a PassportLayout; a null view fails on the next line.
        PassportLayout layout = (PassportLayout) ((PassportPresenter) this).view;
        Objects.requireNonNull(layout);
        Intrinsics.checkNotNullParameter(passportData, "data");
        layout.updateVisibility(8, 0, 8);
        PassportContract builderFinisher = layout.passportDelegate;
        if (builderFinisher != null) {
            builderFinisher.bind(passportData);
            // The pending flag and the auth subscription are cleared only after a successful bind.
            this.isDataPending = false;
            Disposable disposable = this.disposableAuth;
            if (disposable != null) {
                disposable.dispose();
            }
            this.disposableAuth = null;
            return;
        }
        // An unset delegate throws UninitializedPropertyAccessException here, so the throw below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("passportDelegate");
        throw null;
    }

    /**
     * The loaded data is shown.
     */
    public final void onSuccess(PassportData passportData) {
        showData(passportData);
    }

    public final void loadData(boolean forceReload, boolean showProgress) {
        PassportData value;
        boolean shouldLoad;
        q_2 single;
        PassportStore passportStore = (PassportStore) this.dataSource;
        // Other storages return the store's data regardless of its age.
        if (!(passportStore.storage instanceof LegacyStorage)) {
            value = passportStore.data;
        } else {
            // data from the legacy storage is only reused for 30 seconds
            PassportData passportData = passportStore.data;
            // Example: updated at 100000 ms and now at 131000 ms of elapsed realtime gives 100000
            // + 30000 below 131000, so the data counts as absent.
            if (passportStore.lastUpdated + TimeUnit.SECONDS.toMillis(30L) < SystemClock.elapsedRealtime() || passportData == null) {
                passportData = null;
            }
            value = passportData;
        }
        // A load starts when forced, or when nothing usable is cached and no data subscription is
        // active, so a running load stops repeated unforced calls.
        if (!forceReload && (value != null || Pure.isActive(this.disposableData))) {
            shouldLoad = false;
        } else {
            shouldLoad = true;
        }
        if (shouldLoad) {
            Disposable disposable2 = this.disposableData;
            // Any earlier data subscription is disposed, so only one pair of result handlers is
            // live.
            if (disposable2 != null) {
                disposable2.dispose();
            }
            PassportStore passportStore2 = (PassportStore) this.dataSource;
            if (!shouldLoad && passportStore2.data != null) {
                PassportData castData = passportStore2.data;
                Intrinsics.checkNotNull(castData);
                single = new SingleJust<>(castData);
            } else {
                // Fresh data comes from the storage's source, passed through two StateUpdater
                // stages bound to the store.
                single = passportStore2.storage.getDataSource().h(new StateUpdater(passportStore2, 0)).h(new StateUpdater(passportStore2, 1));
            }
            q_2 dataSingle = single;
            if (showProgress) {
                // When progress is requested, one more DashboardEventHandler stage is added before
                // subscribing.
                dataSingle = dataSingle.g(new DashboardEventHandler(this, 1));
            }
            // Handlers 2 and 3 receive the result and the error; the returned disposable is what
            // the active check above looks at.
            this.disposableData = dataSingle.subscribe(new DashboardEventHandler(this, 2), new DashboardEventHandler(this, 3));
            return;
        }
        // Without a load, cached data is shown at once; when nothing is cached and a load is
        // running, nothing is shown here.
        if (value != null) {
            showData(value);
        }
    }
}
