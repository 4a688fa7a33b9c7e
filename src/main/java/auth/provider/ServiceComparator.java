/*
 * Orders external auth providers for selection. A non-null entry comes before null. Among non-null
 * entries, one whose package the WrapperHolder allows comes before one it does not. Entries with
 * equal allowance are sorted by weight, highest first. For example, allowed weight 5 against
 * disallowed weight 9 returns -1, and both allowed at weights 5 and 9 returns 1, so the weight-9
 * one comes first.
 */
package auth.provider;

import android.content.Context;

import java.util.Comparator;

import adapters.WrapperHolder;
import auth.silent.ExternalAuthProviderInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceComparator implements Comparator<ExternalAuthProviderInfo> {
    public final WrapperHolder holder;

    public ServiceComparator(Context context) {
        this.holder = new WrapperHolder(context);
    }

    @Override
    public int compare(ExternalAuthProviderInfo a, ExternalAuthProviderInfo b) {
        // Looks up each package's allowance afresh on every comparison; nothing is cached between
        // calls.
        if (a != null && b != null) {
            WrapperHolder wrapperHolder = this.holder;
            String packageName = a.componentName.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "a.componentName.packageName");
            boolean aAllowed = wrapperHolder.isHostAllowed(packageName);
            WrapperHolder otherHolder = this.holder;
            String otherPackageName = b.componentName.getPackageName();
            Intrinsics.checkNotNullExpressionValue(otherPackageName, "b.componentName.packageName");
            if (aAllowed == otherHolder.isHostAllowed(otherPackageName)) {
                // Higher priority first
                return Intrinsics.compare(b.weight, a.weight);
            }
            // Allowed providers go before the others
            return aAllowed ? -1 : 1;
        } else if (a == null && b == null) {
            // Two nulls are equal.
            return 0;
        } else {
            // Exactly one side is null here: a null first argument gives 1, and a null second
            // gives -1, which places nulls last.
            if (a == null && b != null) {
                return 1;
            }
            return -1;
        }
    }
}
