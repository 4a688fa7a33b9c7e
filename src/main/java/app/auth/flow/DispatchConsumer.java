/*
 * Routes RxJava consumer callbacks to one of six targets through a single class, choosing the
 * branch by an integer kind fixed in the constructor. Each constructor stores a target and a
 * boolean flag, and accept casts both the target and the emitted value to the types that branch
 * expects, so the emitted value must match the kind. The flag changes behavior in the fast-login
 * and paging branches and is passed through in the others.
 */
package app.auth.flow;

import android.graphics.Rect;

import app.account2.ProfileShortInfo;

import com.vk.lists.RecyclerPaginatedView;

import app.sdk.DialogController;

import io.reactivex.disposables.Disposable;

import fastlogin.FastLoginPresenter;
import fastlogin.FastLoginState;

import geodata.GeoDataPresenter;

import app.leaderboard.LaunchInfo;

import paging.PagingBuffer;
import paging.TrackedVersion;

import auth.askpassword.AskPasswordPresenter;

import io.reactivex.functions.Consumer;

import revision.RevisionTracker;

import kotlin.jvm.internal.Intrinsics;

import app.superapp.SuperappServices;

import app.webview.handlers.MiniAppBridge;
import app.webview.handlers.OpenAppListener;

public final class DispatchConsumer implements Consumer {
    /**
     * Branch selector: 0 to 4 match the switch cases, and 5, set only by the GeoDataPresenter
     * constructor, falls to default.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                ApiText.onTaskStarted((ApiText) this.target, this.flag, (Disposable) o);
                return;
            case 1: {
                // The emitted Disposable is not used. Only when flag is true does the presenter
                // enter the loading state and then get notified, in that order so the notification
                // sees the new state.
                boolean flag = this.flag;
                FastLoginPresenter presenter = (FastLoginPresenter) this.target;
                Disposable disposable = (Disposable) o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (flag) {
                    presenter.setState(FastLoginState.LoadingState.INSTANCE);
                    presenter.onViewStateChanged();
                }
                return;
            }
            case 2: {
                AskPasswordPresenter presenter = (AskPasswordPresenter) this.target;
                boolean flag = this.flag;
                ProfileShortInfo info = (ProfileShortInfo) o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.onResult(info.getFullName(), info.phone, info.photo200, flag);
                return;
            }
            case 3: {
                com.vk.lists.i_2 helper = (com.vk.lists.i_2) this.target;
                boolean flag = this.flag;
                Throwable error = (Throwable) o;
                // Prior pagination work is undone only with flag set. If state.d is true and a
                // callback exists, the paging buffer is cleared; otherwise the tracked version is
                // rolled back.
                if (flag) {
                    com.vk.lists.c_2 state = helper.b;
                    com.vk.lists.c_2.b_2 callback;
                    if (state.d && (callback = state.h) != null) {
                        ((PagingBuffer) ((RecyclerPaginatedView.b_2) callback).this$0.L.c).clear();
                    } else {
                        TrackedVersion version = (TrackedVersion) state.c;
                        synchronized (version) {
                            // Rolls back one step: with previousVersion "5" the version becomes
                            // "5", and with none it becomes "0". Clearing previousVersion makes a
                            // second rollback fall back to "0" rather than reuse it.
                            version.version = version.previousVersion != null ? version.previousVersion : "0";
                            version.previousVersion = null;
                            RevisionTracker tracker = version.revisionTracker;
                            // The count never goes below zero: 0 becomes -1 here and is reset to
                            // 0. The tracker is shared, so its own lock guards the count.
                            synchronized (tracker) {
                                if (--tracker.changeCount < 0) {
                                    tracker.changeCount = 0;
                                }
                            }
                        }
                    }
                }
                // The error is recorded on helper.b whatever the flag, after any rollback above.
                com.vk.lists.c_2 paginationState = helper.b;
                paginationState.m = error;
                paginationState.n = true;
                return;
            }
            case 4: {
                MiniAppBridge bridge = (MiniAppBridge) this.target;
                boolean flag = this.flag;
                LaunchInfo data = (LaunchInfo) o;
                Rect bounds = MiniAppBridge.DEFAULT_RECT;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                // Opens the launched app with its link URL and the constant 107, and hands the
                // flag to the listener.
                SuperappServices.getSuperappUiRouter().openApp(data.app, data.link.url, 107, new OpenAppListener(bridge, flag));
                return;
            }
            default: {
                GeoDataPresenter presenter = (GeoDataPresenter) this.target;
                boolean flag = this.flag;
                Boolean result = (Boolean) o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // The emitted Boolean is not read; completion depends only on the flag captured at
                // construction.
                presenter.complete(flag);
                return;
            }
        }
    }

    public DispatchConsumer(com.vk.lists.i_2 helper, boolean flag) {
        super();
        this.kind = 3;
        this.flag = flag;
        this.target = helper;
    }

    public DispatchConsumer(GeoDataPresenter presenter, boolean flag) {
        this.kind = 5;
        this.target = presenter;
        this.flag = flag;
    }

    public DispatchConsumer(AskPasswordPresenter presenter, boolean flag) {
        this.kind = 2;
        this.target = presenter;
        this.flag = flag;
    }

    public DispatchConsumer(ApiText presenter, boolean flag) {
        this.kind = 0;
        this.target = presenter;
        this.flag = flag;
    }

    public DispatchConsumer(MiniAppBridge bridge, boolean flag) {
        this.kind = 4;
        this.target = bridge;
        this.flag = flag;
    }

    /**
     * Kind 1, the fast-login loading trigger; here the flag comes before the presenter.
     */
    public DispatchConsumer(boolean flag, FastLoginPresenter presenter) {
        this.kind = 1;
        this.flag = flag;
        this.target = presenter;
    }
}
