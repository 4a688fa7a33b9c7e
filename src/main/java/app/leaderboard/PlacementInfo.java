package app.leaderboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ads remote config (kept as JSON in the "com.vk.superapp.advertisement" preferences, read by
 * ads.slot.RemoteConfigLoader): the rewarded and interstitial slot ids, and the default slot
 * reported by AdManager.AdState.getPlacement(); the null manager reports none.
 */
public final class PlacementInfo {

    @SerializedName("rewarded_slot_ids")
    public List<Integer> rewardedSlotIds;

    @SerializedName("interstitial_slot_ids")
    public List<Integer> interstitialSlotIds;

    @SerializedName("default_slot")
    public Entry defaultSlot;

    public static final class Entry {

        @SerializedName("slot_id")
        public int slotId;
    }
}
