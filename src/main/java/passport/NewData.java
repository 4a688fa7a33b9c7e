/*
 * Immutable value grouping VK Connect, VK Pay and combo data with a security warning level;
 * equality, hashing and text are built from all four fields. Combo data and the warning level are
 * required, while the connect and pay states may be null.
 */
package passport;

import app.font.Intrinsics;

public final class NewData {
    public final VkConnectState vkConnect;
    public final VkPayState vkPay;
    public final VkComboData vkCombo;
    public final com.vk.auth.passport.WarningLevel vkSecurityInfo;

    public NewData(VkConnectState vkConnectState, VkPayState vkPayState, VkComboData vkComboData, com.vk.auth.passport.WarningLevel securityInfo) {
        // These two throw when null; the connect and pay states are stored without checks.
        Intrinsics.checkNotNullParameter(vkComboData, "vkCombo");
        Intrinsics.checkNotNullParameter(securityInfo, "vkSecurityInfo");
        this.vkConnect = vkConnectState;
        this.vkPay = vkPayState;
        this.vkCombo = vkComboData;
        this.vkSecurityInfo = securityInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewData)) {
            return false;
        }
        NewData newData = (NewData) obj;
        // areEqual treats two nulls as equal, so two instances whose connect states are both null
        // can still match.
        if (!Intrinsics.areEqual(this.vkConnect, newData.vkConnect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vkPay, newData.vkPay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vkCombo, newData.vkCombo)) {
            return false;
        }
        // The warning level is compared by reference, not with equals.
        return this.vkSecurityInfo == newData.vkSecurityInfo;
    }

    @Override
    public int hashCode() {
        // Combines as ((connect*31 + pay)*31 + combo)*31 + security. A null connect or pay
        // state contributes 0.
        return this.vkSecurityInfo.hashCode() + ((this.vkCombo.hashCode() + (((this.vkPay == null ? 0 : this.vkPay.hashCode()) + ((this.vkConnect == null ? 0 : this.vkConnect.hashCode()) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "NewData(vkConnect=" + this.vkConnect + ", vkpay=" + this.vkPay + ", vkCombo=" + this.vkCombo + ", vkSecurityInfo=" + this.vkSecurityInfo + ")";
    }
}
