/*
 * Holds the bridge together with OrderInfo, a value type made of an order type, an item and an
 * order id.
 */
package ads.bridge;

import app.font.Intrinsics;
import format.Appender;
import hashing.StringFogImpl;
import utils.StringBuilders;
import app.webview.handlers.MiniAppBridge;

public final class OrderBridge {
    public final MiniAppBridge bridge;

    public OrderBridge(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }

    /**
     * Equality compares type, item and orderId. orderId is mutable yet takes part in both equals
     * and hashCode, so changing it on an instance stored in a hash set, or used as a map key,
     * breaks lookups.
     */
    public static final class OrderInfo {
        public final String item;
        public int orderId;
        public final String type;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OrderInfo)) {
                return false;
            }
            OrderInfo orderInfo = (OrderInfo) obj;
            return Intrinsics.areEqual(this.type, orderInfo.type) && Intrinsics.areEqual(this.item, orderInfo.item) && this.orderId == orderInfo.orderId;
        }

        @Override
        public int hashCode() {
            // type must not be null here, because its hashCode is called directly, while equals
            // accepts a null type.
            return StringFogImpl.hashAppend(this.item, this.type.hashCode() * 31, 31) + this.orderId;
        }

        @Override
        public String toString() {
            String str = this.type;
            String str2 = this.item;
            int i = this.orderId;
            return Appender.finish(StringBuilders.of("OrderInfo(type=", str, ", item=", str2, ", orderId="), i, ")");
        }

        public OrderInfo(String str, String str2, int i, int i2) {
            // Bit 4 of the mask means the order id was left out
            i = (i2 & 4) != 0 ? 0 : i;
            // For example, mask 4 with id 9 stores 0, and mask 0 with id 9 stores 9.
            this.type = str;
            this.item = str2;
            this.orderId = i;
        }
    }
}
