package ads.slot;

import app.font.Intrinsics;
import ads.model.SkipReason;
import yb.SerializedName;

public final class SlotState {
    @SerializedName("interstitial")
    private SlotTimeout.InterstitialTimeout interstitialState;
    @SerializedName("rewarded")
    private SlotTimeout.RewardedTimeout rewardedState;
    public SkipReason skipReason;

    public SlotState() {
        this((SlotTimeout.RewardedTimeout) null, (SlotTimeout.InterstitialTimeout) null, (SkipReason) null, 7);
    }

    public SlotState(SlotTimeout.RewardedTimeout rewardedTimeout, SlotTimeout.InterstitialTimeout interstitialTimeout, SkipReason skipReason, int defaultMask) {
        skipReason = (defaultMask & 4) != 0 ? SkipReason.NETWORK_NO_AD : null;
        Intrinsics.checkNotNullParameter(skipReason, "reason");
        this.rewardedState = null;
        this.interstitialState = null;
        this.skipReason = skipReason;
    }

    public final SlotTimeout.InterstitialTimeout getInterstitialState() {
        return this.interstitialState;
    }

    public final SlotTimeout.RewardedTimeout getRewardedState() {
        return this.rewardedState;
    }

    public final void setInterstitialState(SlotTimeout.InterstitialTimeout interstitialTimeout) {
        this.interstitialState = interstitialTimeout;
    }

    public final void setRewardedState(SlotTimeout.RewardedTimeout rewardedTimeout) {
        this.rewardedState = rewardedTimeout;
    }
}
