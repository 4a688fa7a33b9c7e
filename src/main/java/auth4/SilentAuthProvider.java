/*
 * Pairs an app package name with an optional appSha string and an int weight. All three fields are
 * compared and hashed.
 */
package auth4;

import builders.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;
import util.StringAppender;

public final class SilentAuthProvider {

    public final String appPackage;
    public final String appSha;
    public final int weight;

    public SilentAuthProvider(String appPackage, String appSha, int weight) {
        this.appPackage = appPackage;
        this.appSha = appSha;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SilentAuthProvider)) {
            return false;
        }
        SilentAuthProvider silentAuthProvider = (SilentAuthProvider) obj;
        if (!Intrinsics.areEqual(this.appPackage, silentAuthProvider.appPackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appSha, silentAuthProvider.appSha)) {
            return false;
        }
        if (this.weight != silentAuthProvider.weight) {
            return false;
        }
        return true;
    }

    /**
     * appPackage must be non-null because it is dereferenced, while appSha adds 0 when null.
     * Weight is added last without a multiplier: package p, a null appSha and weight 3 give
     * (p.hashCode() * 31) * 31 + 3.
     */
    @Override
    public int hashCode() {
        int hashCode = this.appPackage.hashCode() * 31;
        String appSha = this.appSha;
        return ((hashCode + (appSha == null ? 0 : appSha.hashCode())) * 31) + this.weight;
    }

    /**
     * weight is appended after the two strings, followed by the closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.start("VkAuthSilentAuthProvider(appPackage=", this.appPackage, ", appSha=", this.appSha, ", weight=");
        return StringAppender.finish(builder, this.weight, ")");
    }
}
