/*
 * Decides, per package name, whether a host app is accepted; allowAll is the ready-made filter
 * that accepts every package.
 */
package auth.silent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Фильтр пакетов хост-приложений.
 */
public interface HostPackageFilter {
    boolean isHostAllowed(String packageName);

    final class FilterCompanion {
        public static final FilterCompanion INSTANCE = new FilterCompanion();

        /**
         * Фильтр, пропускающий любой пакет.
         */
        public static final HostPackageFilter allowAll = new HostPackageFilter() {
            @Override
            public boolean isHostAllowed(String hostPackage) {
                // A null name fails here rather than being accepted.
                Intrinsics.checkNotNullParameter(hostPackage, "hostPackage");
                return true;
            }
        };
    }
}
