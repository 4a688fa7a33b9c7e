/*
 * Carries an event type, a coupon list and an optional action index, and serves as the payload for
 * the click, action and view event kinds. Equality and hashing cover the three fields in
 * declaration order. toString gives the last value and the closing bracket to SuffixAppender,
 * which finishes the text.
 */
package app.model;

import app.builders.SuffixAppender;
import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;
import java.util.List;

public final class BirthdayPresentItem implements TypeClick.Payload, TypeAction.Payload, TypeView.Payload {

    @JsonKey(value = "type")
    private BirthdayPresentType type;

    @JsonKey(value = "coupons")
    private List<Object> coupons;

    @JsonKey(value = "action_index")
    private Integer actionIndex;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BirthdayPresentItem)) {
            return false;
        }
        if (this.type != ((BirthdayPresentItem) other).type) {
            return false;
        }
        // The coupon lists are compared through List.equals behind a null-safe check, so both
        // element order and element equality matter.
        if (!Intrinsics.areEqual(this.coupons, ((BirthdayPresentItem) other).coupons)) {
            return false;
        }
        return Intrinsics.areEqual(this.actionIndex, ((BirthdayPresentItem) other).actionIndex);
    }

    @Override
    public int hashCode() {
        // The fold starts from 0 with no seed. With type and coupons null and actionIndex 5, the
        // result is (0*31+0)*31 + 5 = 5.
        int result = (((this.type == null ? 0 : this.type.hashCode()) * 31) + (this.coupons == null ? 0 : this.coupons.hashCode())) * 31;
        Integer actionIndex = this.actionIndex;
        return result + (actionIndex != null ? actionIndex.hashCode() : 0);
    }

    @Override
    public String toString() {
        BirthdayPresentType type = this.type;
        List<Object> coupons = this.coupons;
        Integer actionIndex = this.actionIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("TypeSuperappBirthdayPresentItem(type=");
        sb.append(type);
        sb.append(", coupons=");
        sb.append(coupons);
        sb.append(", actionIndex=");
        return SuffixAppender.appendAndBuild(sb, actionIndex, ")");
    }

    /**
     * equals compares these constants by identity, so adding one needs no change there.
     */
    public enum BirthdayPresentType {
        @JsonKey(value = "load")
        LOAD,
        @JsonKey(value = "coupon_click")
        COUPON_CLICK,
        @JsonKey(value = "button_click")
        BUTTON_CLICK,
        @JsonKey(value = "close")
        CLOSE;

        private BirthdayPresentType() {
        }
    }
}
