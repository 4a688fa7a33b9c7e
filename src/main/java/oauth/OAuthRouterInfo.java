/*
 * Provides a Parcelable description of one OAuth route: the service, optional silent-auth info, an
 * optional argument Bundle and the goal. writeToParcel and CREATOR must keep the same field order:
 * service name, info, bundle, then goal name. Both enums travel as name() strings, so the reading
 * side must have constants with the same names.
 */
package oauth;

import android.os.Bundle;

import java.io.IOException;

import serialize.Parcel2;

import app.font.Intrinsics;

import app.messages.BaseMessage;

import app.auth.profile.ProviderInfo;

public final class OAuthRouterInfo extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<OAuthRouterInfo> CREATOR = new Parcel2.ParcelableCreator<OAuthRouterInfo>() {
        @Override
        public OAuthRouterInfo createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // A null name fails checkNotNull, and a name with no matching constant makes valueOf
            // throw IllegalArgumentException.
            String serviceName = s.readString();
            Intrinsics.checkNotNull(serviceName);
            ActivityLifecycleHandler service = ActivityLifecycleHandler.valueOf(serviceName);
            ProviderInfo silentAuthInfo = (ProviderInfo) s.readParcelable(ProviderInfo.class.getClassLoader());
            // The bundle is read with BaseMessage's class loader, and the info just above with
            // ProviderInfo's.
            Bundle bundle = s.readBundle(BaseMessage.class.getClassLoader());
            String goalName = s.readString();
            Intrinsics.checkNotNull(goalName);
            OAuthGoal goal = OAuthGoal.valueOf(goalName);
            return new OAuthRouterInfo(service, silentAuthInfo, bundle, goal);
        }

        @Override
        public OAuthRouterInfo[] newArray(int size) {
            return new OAuthRouterInfo[size];
        }
    };
    public final ActivityLifecycleHandler oAuthService;
    public final ProviderInfo silentAuthInfo;
    public final Bundle args;
    public final OAuthGoal goal;

    /**
     * oAuthService and goal are required, while silentAuthInfo and args may be null.
     */
    public OAuthRouterInfo(ActivityLifecycleHandler oAuthService, ProviderInfo silentAuthInfo, Bundle args, OAuthGoal goal) {
        super();
        Intrinsics.checkNotNullParameter(oAuthService, "oAuthService");
        Intrinsics.checkNotNullParameter(goal, "goal");
        this.oAuthService = oAuthService;
        this.silentAuthInfo = silentAuthInfo;
        this.args = args;
        this.goal = goal;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        // The write order here must match the read order in createFromParcel exactly.
        s.writeString(this.oAuthService.name());
        s.writeParcelable(this.silentAuthInfo);
        s.writeBundle(this.args);
        s.writeString(this.goal.name());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OAuthRouterInfo)) return false;
        OAuthRouterInfo other2 = (OAuthRouterInfo) other;
        if (this.oAuthService != other2.oAuthService) return false;
        if (!Intrinsics.areEqual(this.silentAuthInfo, other2.silentAuthInfo)) return false;
        // Bundle does not override equals, so two infos holding separate but equal-looking Bundles
        // compare unequal.
        if (!Intrinsics.areEqual(this.args, other2.args)) return false;
        if (this.goal != other2.goal) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null info or null args contributes 0. The result is ((31·service + info)·31 + args)·31
        // + goal.
        int i = this.oAuthService.hashCode() * 31;
        ProviderInfo silentAuthInfo = this.silentAuthInfo;
        int i3 = 0;
        int hashCode = (i + (silentAuthInfo == null ? 0 : silentAuthInfo.hashCode())) * 31;
        Bundle bundle = this.args;
        if (bundle != null) {
            i3 = bundle.hashCode();
        }
        return this.goal.hashCode() + ((hashCode + i3) * 31);
    }

    @Override
    public String toString() {
        ActivityLifecycleHandler handler = this.oAuthService;
        ProviderInfo info = this.silentAuthInfo;
        Bundle bundle = this.args;
        OAuthGoal goal = this.goal;
        return "VkOAuthRouterInfo(oAuthService=" + handler + ", silentAuthInfo=" + info + ", args=" + bundle + ", goal=" + goal + ")";
    }
}
