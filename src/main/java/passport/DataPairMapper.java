/*
 * Pairs each incoming UserInfo with the ProfileProviderData captured at construction, producing a
 * kotlin Pair of the two.
 */
package passport;

import auth4.UserInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DataPairMapper implements io.reactivex.functions.Function {
    public final ProfileProviderData data;
    public final int kind;

    public DataPairMapper(ProfileProviderData profileProviderData, int i) {
        this.kind = i;
        this.data = profileProviderData;
    }

    @Override
    public final Object apply(Object obj) {
        // Both kinds return the same pair and differ only in the parameter name used by the null
        // check; PassportInteractor.submitProfile uses kind 0.
        switch (this.kind) {
            case 0:
                ProfileProviderData profileProviderData = this.data;
                UserInfo userInfo = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(profileProviderData, "$data");
                return new kotlin.Pair<>(userInfo, profileProviderData);
            default:
                ProfileProviderData profileProviderData2 = this.data;
                UserInfo userInfo2 = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(profileProviderData2, "$newData");
                return new kotlin.Pair<>(userInfo2, profileProviderData2);
        }
    }
}
