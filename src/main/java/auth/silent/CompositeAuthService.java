/*
 * Fans calls out to an ordered list of AuthServiceBase children. Setters, token extension and
 * invalidation run on each child in turn, through forEachService with small action objects.
 * Provider queries are gathered across all children under one shared time budget. Availability is
 * true when any child is available. The combined state is assembled once, in the constructor, from
 * the children's states.
 */
package auth.silent;

import android.os.SystemClock;

import collections.CollectionCapacity;
import collections.CollectionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.auth.profile.ProviderInfo;

/**
 * Композитный AuthServiceBase, передающий вызовы всем вложенным сервисам.
 */
public final class CompositeAuthService implements AuthServiceBase {
    public final List<AuthServiceBase> services;
    public AuthState state;

    public CompositeAuthService(List<? extends AuthServiceBase> services) {
        super();
        // The list is kept by reference, and its order is the order in which every call visits the
        // children.
        this.services = (List<AuthServiceBase>)services;
        List<AuthState> states = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(services, 10));
        Iterator<? extends AuthServiceBase> iterator = services.iterator();
        while (iterator.hasNext()) {
            AuthServiceBase service = (AuthServiceBase) iterator.next();
            states.add(service.getState());
        }
        // Built from each child's getState() at construction time, in list order.
        this.state = new AuthState.AuthStateImpl(states);
    }

    @Override
    public AuthState getState() {
        return state;
    }

    @Override
    public void setPolicy(int policy) {
        forEachService(new SetPolicyAction(policy));
    }

    @Override
    public void setApiVersion(String apiVersion) {
        Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
        forEachService(new SetApiVersionAction(apiVersion));
    }

    @Override
    public void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems) {
        Intrinsics.checkNotNullParameter(extendAccessTokenDataItems, "extendAccessTokenDataItems");
        forEachService(new ExtendTokensAction(extendAccessTokenDataItems));
    }

    @Override
    public void invalidate() {
        forEachService(InvalidateAction.INSTANCE);
    }

    @Override
    public long getTimeoutMs() {
        // 30 seconds, i.e. 30000 ms.
        return TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * Опрашивает сервисы по очереди, деля между ними общий таймаут.
     */
    @Override
    public List<ProviderInfo> getProvidersInfo(long timeoutMs) {
        final long startTimeMillis = SystemClock.elapsedRealtime();
        final ArrayList<ProviderInfo> users = new ArrayList<>();
        for (AuthServiceBase service : services) {
            final long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
            // Each child gets what is left of the budget, never below zero. For example, with
            // 30000 ms and a first child taking 12000 ms, the second child gets 18000 ms; if the
            // first took 35000 ms, every later child gets 0.
            final long remainingTimeout = Math.max(0, timeoutMs - elapsedTimeMillis);
            // Results are appended in child order.
            CollectionsUtil.addAll(users, service.getProvidersInfo(remainingTimeout));
        }

        return users;
    }

    @Override
    public boolean isAvailable() {
        // No children means unavailable; otherwise the loop stops at the first available child.
        if (services instanceof Collection && services.isEmpty()) {
            return false;
        } else {
            for (AuthServiceBase es : services) {
                if (((AuthServiceBase) es).isAvailable()) {
                    return true;
                }
            }
            return false;
        }
    }

    public final void forEachService(Function1<? super AuthServiceBase, Unit> f) {
        final List<AuthServiceBase> services;
        Intrinsics.checkNotNullParameter(f, "f");
        services = this.services;
        final Iterator<AuthServiceBase> iterator;
        iterator = services.iterator();
        while (iterator.hasNext()) {
            // Children are visited in list order, and an exception from one stops the loop, so
            // later children never see the call.
            f.invoke(iterator.next());
        }
    }
}
