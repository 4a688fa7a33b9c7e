/*
 * Tracks ad slots per session: it keeps per-slot timeout state in slotStates, records why slots
 * were skipped in sessionSkippedSlots, and picks a usable slot id for an ad type. Slot id lists
 * come from updateIds or, when none are set, from a placement config that is parsed lazily from
 * preferences. loadAd and requestAd both pass those ids to a helper that walks them through
 * skipSlot and, when allowed, falls back once from rewarded to interstitial. setAdSlot puts a slot
 * into timeout, release drops timeouts that have passed, and getSlots hands out the recorded skips
 * and clears them.
 */
package ads.slot;

import b3.NoWhenBranchMatchedException;
import app.font.Intrinsics;
import fs.a_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import ads.model.AdSlotSkipInfo;
import ads.model.AdType;
import ads.model.SkipReason;
import is.EmptyList;
import is.d0_2;
import kotlin.collections.CollectionsKt;
import app.leaderboard.PlacementInfo;
import jr.q_2;
import io.reactivex.disposables.CompositeDisposable;
import app.ads.ActionDispatcher;
import app.auth.profile.AuthConverter;
import app.sdk.AdManager;
import app.sdk.AdSlotResult;
import app.search.ErrorHandler;
import wr.SingleJust;
import wr.n_2;
import com.google.gson.Gson;
import app.log.ErrorLogger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdSlotManager implements AdManager, AdManager.AdState {

    /**
     * Set by updateIds; while null, loadSlotIds reads the lazily loaded placement config instead.
     */
    public AdSlots slotConfig;
    public List<Integer> slotIds;
    public final Gson gson;
    /**
     * Wrapped by Collections.synchronizedMap, whose lock is the map itself, so the compound
     * remove-then-put steps below lock on this same object.
     */
    public final Map<Integer, AdSlotSkipInfo> sessionSkippedSlots;
    public final Lazy remoteConfig;
    /**
     * A slot counts as busy while its timeout for the ad type is non-null, whether or not that
     * timeout has passed; release removes entries that are left with no timeouts.
     */
    public final ConcurrentHashMap<Integer, SlotState> slotStates;
    public final a_2<PlacementInfo> configSubject;
    public final CompositeDisposable disposables;

    /**
     * When bit 0 of defaultMask is set, the gson argument is ignored and a new Gson is created;
     * preferences are not read until remoteConfig is first accessed.
     */
    public AdSlotManager(Gson gson, int defaultMask){
        Gson gsonOrDefault;
        if ((defaultMask & 1) != 0) {
            gsonOrDefault = new Gson();
        } else {
            gsonOrDefault = gson;
        }
        Intrinsics.checkNotNullParameter(gsonOrDefault, "gson");
        this.gson = gsonOrDefault;
        this.sessionSkippedSlots = Collections.synchronizedMap(new LinkedHashMap<>());
        this.slotStates = new ConcurrentHashMap<>();
        this.configSubject = a_2.G();
        this.disposables = new CompositeDisposable();
        this.remoteConfig = LazyKt.lazy(new RemoteConfigLoader(this));
    }

    @Override
    public PlacementInfo.Entry getPlacement() {
        PlacementInfo value = (PlacementInfo) this.remoteConfig.getValue();
        return value != null ? value.defaultSlot : null;
    }

    @Override
    public int getStatus() {
        // Result order: the first element of slotIds, else the default slot id from the placement
        // config, else 0; for example slotIds [9, 4] yields 9.
        int i = 0;
        List<Integer> list = this.slotIds;
        if (!(list == null || list.isEmpty())) {
            List<Integer> ids = this.slotIds;
            Intrinsics.checkNotNull(ids);
            i = ((Number) CollectionsKt.first(ids)).intValue();
        } else {
            PlacementInfo value = (PlacementInfo) this.remoteConfig.getValue();
            if (value != null) {
                PlacementInfo.Entry slot = value.defaultSlot;
                if (slot != null) {
                    i = slot.slotId;
                }
            }
        }
        return i;
    }

    @Override
    public void setAdSlot(AdSlotResult.Id adSlot, boolean ignored) {
        Intrinsics.checkNotNullParameter(adSlot, "adSlot");
        Map<Integer, AdSlotSkipInfo> map = this.sessionSkippedSlots;
        Intrinsics.checkNotNullExpressionValue(map, "sessionSkippedSlots");
        SkipReason skipReason;
        // Removing before the put moves the slot to the end of the insertion-ordered map, and the
        // lock keeps both steps together.
        synchronized (map) {
            this.sessionSkippedSlots.remove(Integer.valueOf(adSlot.slotId));
            Map<Integer, AdSlotSkipInfo> map2 = this.sessionSkippedSlots;
            Intrinsics.checkNotNullExpressionValue(map2, "sessionSkippedSlots");
            skipReason = SkipReason.NETWORK_NO_AD;
            map2.put(adSlot.slotId, new AdSlotSkipInfo(adSlot.adType, skipReason));
        }
        SlotState state = this.slotStates.get(adSlot.slotId);
        if (state == null) {
            state = new SlotState(null, null, null, 7);
        }
        state.skipReason = skipReason;
        // The timeout ends at the current time, so isExpired is already true, yet skipSlot keeps
        // treating the slot as busy until release clears it. Other ad types get no timeout but
        // still store the state.
        long currentTimeMillis = System.currentTimeMillis();
        switch (adSlot.adType) {
            case REWARD:
                state.setRewardedState(new SlotTimeout.RewardedTimeout(currentTimeMillis + 0L));
                break;
            case INTERSTITIAL:
            case PRELOADER:
                state.setInterstitialState(new SlotTimeout.InterstitialTimeout(currentTimeMillis + 0L));
                break;
            default:
                break;
        }
        this.slotStates.put(adSlot.slotId, state);
    }

    /**
     * Uses the AdSlots from updateIds if present; otherwise the cached placement config, or
     * configSubject while that is null, goes through AuthConverter.CONFIG_FETCHER. Either source
     * then passes through ActionDispatcher for the ad type to give a list of slot ids.
     */
    public final q_2<List<Integer>> loadSlotIds(AdType adType) {
        q_2 single;
        AdSlots slots = this.slotConfig;
        if (slots != null) {
            single = new SingleJust<>(slots);
        } else {
            PlacementInfo value = (PlacementInfo) this.remoteConfig.getValue();
            q_2 r = value == null ? this.configSubject.r() : new SingleJust<>(value);
            AuthConverter authConverter = AuthConverter.CONFIG_FETCHER;
            single = new n_2<>(r, authConverter);
        }
        return new n_2<>(single, new ActionDispatcher(adType));
    }

    // Returns true if the slot has no active timeout; otherwise records it as skipped.
    public final boolean skipSlot(AdType adType, boolean ignoreTimeout, int slotId) {
        boolean z;
        SlotState state = this.slotStates.get(Integer.valueOf(slotId));
        if (state != null) {
            SlotTimeout timeout;
            switch (adType) {
                case REWARD:
                    timeout = state.getRewardedState();
                    break;
                case INTERSTITIAL:
                case PRELOADER:
                    timeout = state.getInterstitialState();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (timeout != null) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        // A reason already in the session map wins over the state's reason, and the record is
        // rewritten with the current ad type; unless ignoreTimeout, the state's reason then
        // becomes TIMEOUT for later skips. Example: after setAdSlot for slot 5 as REWARD,
        // skipSlot(REWARD, false, 5) records NETWORK_NO_AD, sets TIMEOUT and returns false.
        if (z && state != null) {
            Map<Integer, AdSlotSkipInfo> map = this.sessionSkippedSlots;
            Intrinsics.checkNotNullExpressionValue(map, "sessionSkippedSlots");
            synchronized (map) {
                AdSlotSkipInfo remove = this.sessionSkippedSlots.remove(Integer.valueOf(slotId));
                SkipReason skipReason = null;
                if (remove != null) {
                    skipReason = remove.reason;
                }
                if (skipReason == null) {
                    skipReason = state.skipReason;
                }
                Map<Integer, AdSlotSkipInfo> map2 = this.sessionSkippedSlots;
                Intrinsics.checkNotNullExpressionValue(map2, "sessionSkippedSlots");
                map2.put(Integer.valueOf(slotId), new AdSlotSkipInfo(adType, skipReason));
                if (!ignoreTimeout) {
                    SkipReason skipReason2 = SkipReason.TIMEOUT;
                    Intrinsics.checkNotNullParameter(skipReason2, "<set-?>");
                    state.skipReason = skipReason2;
                }
            }
        }
        return true ^ z;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public void markShown() {
    }

    @Override
    public Map<Integer, AdSlotSkipInfo> getSlots() {
        Map<Integer, AdSlotSkipInfo> map = this.sessionSkippedSlots;
        Intrinsics.checkNotNullExpressionValue(map, "sessionSkippedSlots");
        Map result;
        synchronized (map) {
            Map<Integer, AdSlotSkipInfo> map2 = this.sessionSkippedSlots;
            Intrinsics.checkNotNullExpressionValue(map2, "sessionSkippedSlots");
            // Returns null instead of an empty map, and the map is cleared afterwards, so each
            // call drains the records collected since the previous call.
            Map copy = d0_2.G(map2);
            if (!(copy.isEmpty() ^ true)) {
                copy = null;
            }
            result = copy;
        }
        this.sessionSkippedSlots.clear();
        return result;
    }

    @Override
    public void updateIds(List<Integer> list, List<Integer> list2, List<Integer> list3) {
        AdSlots slots;
        // AdSlots is built when either of the first two lists is non-empty, with a null partner
        // replaced by an empty list; for example updateIds(null, [3], []) stores AdSlots([], [3])
        // and sets slotIds to null.
        if ((list == null || list.isEmpty()) && (list2 == null || list2.isEmpty())) {
            slots = null;
        } else {
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            slots = new AdSlots(list, list2);
        }
        this.slotConfig = slots;
        this.slotIds = (list3 == null || list3.isEmpty()) ? null : list3;
    }

    @Override
    public AdManager.AdState getState() {
        return this;
    }

    @Override
    public void reset() {
        this.slotConfig = null;
        this.slotIds = null;
        // Clearing the composite disposes pending requestAd subscriptions; timeouts and skip
        // records are kept.
        this.disposables.clear();
    }

    @Override
    public void requestAd(AdType adType, boolean allowFallback, int sourceSlot) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // Errors are logged through ErrorHandler; adding the subscription to disposables lets
        // reset cancel it.
        io.reactivex.disposables.Disposable disposable = loadSlotIds(adType).o(new FallbackSlotConsumer(adType, allowFallback, this, sourceSlot), new ErrorHandler(ErrorLogger.INSTANCE, 6));
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(disposable);
    }

    @Override
    public void release() {
        // isSlotExpired also returns true for missing timeouts, so those stay null; PRELOADER
        // shares the interstitial timeout, so it needs no pass of its own.
        for (Map.Entry<Integer, SlotState> entry : this.slotStates.entrySet()) {
            if (AdSlotUtilsKt.isSlotExpired(entry.getValue(), AdType.REWARD)) {
                entry.getValue().setRewardedState(null);
            }
            if (AdSlotUtilsKt.isSlotExpired(entry.getValue(), AdType.INTERSTITIAL)) {
                entry.getValue().setInterstitialState(null);
            }
        }
        // Empty entries are collected first and removed in a separate loop, so the map does not
        // change while its entries are being iterated.
        Map<Integer, SlotState> map = this.slotStates;
        LinkedHashMap<Integer, SlotState> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, SlotState> entry2 : map.entrySet()) {
            if (entry2.getValue().getRewardedState() == null && entry2.getValue().getInterstitialState() == null) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        for (Map.Entry<Integer, SlotState> entry3 : linkedHashMap.entrySet()) {
            this.slotStates.remove(entry3.getKey());
        }
    }

    @Override
    public q_2<AdSlotResult> loadAd(AdType adType, boolean allowFallback, boolean ignoreTimeout) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        // FallbackSlotMapper returns a single for the id list: the first slot without a timeout,
        // an interstitial fallback, or AdSlotResult.Empty.
        return loadSlotIds(adType).l(new FallbackSlotMapper(adType, allowFallback, this, ignoreTimeout));
    }
}
