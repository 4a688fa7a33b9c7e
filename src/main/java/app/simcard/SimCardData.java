/*
 * Holds a SIM card info value, a slot index and a number that is cached once read.
 */
package app.simcard;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SimCardData {

    public int slotIndex;
    public SimCardInfo data = null;
    public String cachedNumber;

    // The arguments are not stored; the fields keep their defaults.
    public SimCardData(SimCardInfo data, int slotIndex) {
    }

    @Override
    public String toString() {
        // Gives an empty string when data is null.
        return data == null ? "" : new StringBuilder("SimCardData{value='").append(data).append("'}").toString();
    }

    /**
     * Returns true only for a non-blank number other than "no_permission". The number is cached on
     * first read, but while data is null it stays uncached and is re-read on each call.
     */
    public final boolean hasValidNumber() {
        if (cachedNumber == null) {
            SimCardInfo simCardInfo = data;
            cachedNumber = simCardInfo != null ? simCardInfo.number : null;
        }
        String str = cachedNumber;
        return !(str == null || StringsKt.isBlank(str)) && !Intrinsics.areEqual(str, "no_permission");
    }
}
