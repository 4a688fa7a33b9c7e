/*
 * Settings read by FirstSessionStat when building each session step: sak version, optional package
 * name, app id, device id and a provider called for the current user id. equals, hashCode and
 * toString cover all five fields, with the provider compared and hashed by its own equals and
 * hashCode.
 */
package stat;

import app.font.Intrinsics;
import builders.StringBuilderFactory;
import functions.Function0;
import util.HashCombiner;

public final class SuperappStatConfig {
    public final String sakVersion;
    // Nullable!
    public final String packageName;
    public final int appId;
    public final String deviceId;
    public final Function0<Long> userIdProvider;
    
    public SuperappStatConfig(String sakVersion,
                              String packageName,
                              int appId,
                              String deviceId,
                              Function0<Long> userIdProvider) {
        // packageName is the only reference argument left unchecked and may be null.
        Intrinsics.checkNotNullParameter(sakVersion, "sakVersion");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(userIdProvider, "userIdProvider");
        this.sakVersion = sakVersion;
        this.packageName = packageName;
        this.appId = appId;
        this.deviceId = deviceId;
        this.userIdProvider = userIdProvider;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SuperappStatConfig))
            return false;
        
        SuperappStatConfig o = (SuperappStatConfig) other;
        if (!Intrinsics.areEqual(this.sakVersion, o.sakVersion))
            return false;
        if (!Intrinsics.areEqual(this.packageName, o.packageName))
            return false;
        if (this.appId != o.appId)
            return false;
        if (!Intrinsics.areEqual(this.deviceId, o.deviceId))
            return false;
        // Providers are compared with their own equals, so configs holding separately created
        // providers are equal only if that equals says so.
        if (!Intrinsics.areEqual(this.userIdProvider, o.userIdProvider))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = this.sakVersion.hashCode() * 31;
        result = HashCombiner.combine(this.packageName, result, 31);
        // appId is added before multiplying; for example a running hash of 62 and appId 5 give (5
        // + 62) * 31 = 2077.
        result = (this.appId + result) * 31;
        result = HashCombiner.combine(this.deviceId, result, 31);
        // The provider hash is added last without a final multiply.
        return this.userIdProvider.hashCode() + result;
    }
    
    @Override
    public String toString() {
        return StringBuilderFactory.create("SuperappStatConfig(sakVersion=",
                this.sakVersion, ", packageName=", this.packageName, ", appId=")
                .append(this.appId).append(", deviceId=").append(this.deviceId)
                .append(", userIdProvider=").append(this.userIdProvider).append(')')
                .toString();
    }
}
