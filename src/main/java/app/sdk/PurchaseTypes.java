/*
 * Groups purchase types: an enum of outcomes and a mutable holder that pairs an outcome with an
 * optional order id and has value equality.
 */
package app.sdk;

import kotlin.jvm.internal.Intrinsics;

public interface PurchaseTypes {
    /**
     * The fields are public and mutable, so changing them while the object is in a hash-based
     * collection changes its hash.
     */
    final class PurchaseResultData {
        public PurchaseResult result;
        public Long orderId;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseResultData)) {
                return false;
            }
            PurchaseResultData purchaseResultData = (PurchaseResultData) obj;
            // result is an enum, so == compares it; orderId goes through Intrinsics.areEqual.
            return this.result == purchaseResultData.result && Intrinsics.areEqual(this.orderId, purchaseResultData.orderId);
        }

        @Override
        public int hashCode() {
            // result must be non-null or this throws; a null orderId adds 0, so for example
            // orderId null gives result.hashCode()*31.
            int done = this.result.hashCode();
            Long l = this.orderId;
            return done * 31 + (l == null ? 0 : l.hashCode());
        }

        @Override
        public String toString() {
            PurchaseResult purchaseResult = this.result;
            Long l = this.orderId;
            return "PurchaseResultData(result=" + purchaseResult + ", orderId=" + l + ")";
        }
    }

    enum PurchaseResult {
        SUCCESS,
        ERROR,
        CANCEL,
        UNAVAILABLE,
        CONNECTION_LOST
    }
}
