/*
 * Holds an optional boxed service id and an optional native service type, with equality, hashing
 * and a text form built from both fields. equals compares the id with a null-aware check and the
 * enum by identity.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceItem {
    @yb.b_2("service_id")
    private final Long serviceId = null;
    @yb.b_2("native_service_type")
    private final NativeServiceType nativeServiceType = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceItem)) {
            return false;
        }

        ServiceItem other = (ServiceItem) o;

        if (!Intrinsics.areEqual(serviceId, other.serviceId)) {
            return false;
        }
        return nativeServiceType == other.nativeServiceType;
    }

    @Override
    public int hashCode() {
        Long serviceId = this.serviceId;
        // The id's hash is weighted by 31 before the type's hash is added, and a null id adds 0.
        // Example: serviceId=5 with a null type gives 5*31=155.
        int i = (serviceId == null ? 0 : serviceId.hashCode()) * 31;
        NativeServiceType nativeServiceType = this.nativeServiceType;

        return i + (nativeServiceType != null ? nativeServiceType.hashCode() : 0);
    }

    @Override
    public String toString() {
        Long serviceId = this.serviceId;
        NativeServiceType nativeServiceType = this.nativeServiceType;

        return "ServiceItem(serviceId=" + serviceId + ", nativeServiceType=" + nativeServiceType + ")";
    }

    /**
     * Has one constant, QUESTIONS, so nativeServiceType is either that constant or null.
     */
    public enum NativeServiceType {
        @yb.b_2("questions")
        QUESTIONS;
    }
}
