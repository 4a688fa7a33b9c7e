/*
 * Holds four optional accessibility audio settings, three flags and one balance value, and treats
 * instances as values: equals checks the four fields in declaration order and returns false at the
 * first mismatch, while hashCode folds the same four fields in the same order. Any field may be
 * null, and a null on both sides counts as a match.
 */
package app.model;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class CoreAccessibilitySound {

    @b_2("is_mono_sound_enabled")
    private final Boolean isMonoSoundEnabled = null;

    @b_2("sound_balance")
    private final Float soundBalance = null;

    @b_2("is_hearing_aid_enabled")
    private final Boolean isHearingAidEnabled = null;

    @b_2("is_captions_enabled")
    private final Boolean isCaptionsEnabled = null;

    public CoreAccessibilitySound() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoreAccessibilitySound)) {
            return false;
        }
        CoreAccessibilitySound sound = (CoreAccessibilitySound) other;
        if (!Intrinsics.areEqual(isMonoSoundEnabled, sound.isMonoSoundEnabled)) {
            return false;
        }
        // The balance is the only field not compared through Intrinsics.areEqual; it goes through
        // e_2.b instead.
        if (!e_2.b(soundBalance, sound.soundBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(isHearingAidEnabled, sound.isHearingAidEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(isCaptionsEnabled, sound.isCaptionsEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean isMonoSoundEnabled = this.isMonoSoundEnabled;
        // Each step multiplies the running total by 31 before adding the next field; with only the
        // mono flag set to true (Boolean hash 1231) the result is 1231 * 31 * 31 * 31 = 36672721.
        int result = (isMonoSoundEnabled == null ? 0 : isMonoSoundEnabled.hashCode()) * 31;
        Float soundBalance = this.soundBalance;
        result = (result + (soundBalance == null ? 0 : soundBalance.hashCode())) * 31;
        Boolean isHearingAidEnabled = this.isHearingAidEnabled;
        result = (result + (isHearingAidEnabled == null ? 0 : isHearingAidEnabled.hashCode())) * 31;
        Boolean isCaptionsEnabled = this.isCaptionsEnabled;
        return result + (isCaptionsEnabled != null ? isCaptionsEnabled.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CoreAccessibilitySound(isMonoSoundEnabled=" + isMonoSoundEnabled + ", soundBalance=" + soundBalance
                + ", isHearingAidEnabled=" + isHearingAidEnabled + ", isCaptionsEnabled=" + isCaptionsEnabled + ")";
    }
}
