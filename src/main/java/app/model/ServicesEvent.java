/*
 * Pairs an event type from a nested two-constant enum with a service item, both optional and
 * tagged with b_2 strings, and gives the pair equality, hash and text.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class ServicesEvent {

    @b_2("services_event_type")
    private final ServicesEventType servicesEventType = null;

    @b_2("service_item")
    private final ServiceItem serviceItem = null;

    public enum ServicesEventType {
        @b_2("click_to_services")
        CLICK_TO_SERVICES,
        @b_2("open_service")
        OPEN_SERVICE
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServicesEvent)) {
            return false;
        }
        ServicesEvent servicesEvent = (ServicesEvent) obj;
        // The event type is compared by reference, which is exact for enum constants. serviceItem
        // goes through Intrinsics.areEqual, and either field may be null.
        return this.servicesEventType == servicesEvent.servicesEventType && Intrinsics.areEqual(this.serviceItem, servicesEvent.serviceItem);
    }

    @Override
    public int hashCode() {
        ServicesEventType servicesEventType = this.servicesEventType;
        // The hash is typeHash * 31 + itemHash, with either null counting as 0, so a null type and
        // a null item give 0.
        int hashCode = (servicesEventType == null ? 0 : servicesEventType.hashCode()) * 31;
        ServiceItem serviceItem = this.serviceItem;
        return hashCode + (serviceItem != null ? serviceItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text starts with ServicesEvent( rather than a Type-prefixed label, and prints a null
        // field as null.
        return "ServicesEvent(servicesEventType=" + this.servicesEventType + ", serviceItem=" + this.serviceItem + ")";
    }
}
