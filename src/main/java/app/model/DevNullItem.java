/*
 * Holds a key, a json string and sixteen pairs of a public transient string with a private boxed
 * Integer, plus a set of SerializedValue fields, each field tagged with b_2 and a string.
 * Equality, hashing and the text form all walk one fixed field order: key, json, then valueStr,
 * value, valueStr2, value2 and so on up to valueStr16, value16. The SerializedValue fields take
 * part in none of these three methods, so two items that differ only there compare equal, hash
 * alike and print the same. Fields are read directly rather than through accessors.
 */
package app.model;

import account.IntegerThirdAppender;
import kotlin.jvm.internal.Intrinsics;
import fc.StringBuilderFactory;
import java.util.Objects;
import yb.b_2;

/**
 * Being final, no subclass can add state that equals would ignore, which keeps the instanceof
 * check in equals symmetric. Any field added to equals must also be added to hashCode, or
 * hash-based collections will misplace equal items.
 */
public final class DevNullItem {
    /**
     * valueStr13 to valueStr16 are declared before the other pairs, but equals, hashCode and
     * toString still visit them after valueStr12, so declaration order does not decide comparison
     * or print order.
     */
    public transient String valueStr13;
    /**
     * The string given to b_2 matches the field name here, while the SerializedValue fields below
     * use value_strN strings instead.
     */
    @b_2("value13")
    private Integer value13;
    public transient String valueStr14;
    @b_2("value14")
    private Integer value14;
    public transient String valueStr15;
    @b_2("value15")
    private Integer value15;
    public transient String valueStr16;
    @b_2("value16")
    private Integer value16;

    // Serialized nodes; the transient strings hold their plain text
    @b_2("json")
    private SerializedValue jsonNode;
    @b_2("value_str")
    private SerializedValue valueNode;
    @b_2("value_str2")
    private SerializedValue valueNode2;
    @b_2("value_str3")
    private SerializedValue valueNode3;
    @b_2("value_str4")
    private SerializedValue valueNode4;
    @b_2("value_str5")
    private SerializedValue valueNode5;
    @b_2("value_str6")
    private SerializedValue valueNode6;
    @b_2("value_str7")
    private SerializedValue valueNode7;
    @b_2("value_str8")
    private SerializedValue valueNode8;
    @b_2("value_str9")
    private SerializedValue valueNode9;
    @b_2("value_str10")
    private SerializedValue valueNode10;
    @b_2("value_str11")
    private SerializedValue valueNode11;
    @b_2("value_str12")
    private SerializedValue valueNode12;
    @b_2("value_str13")
    private SerializedValue valueNode13;
    @b_2("value_str14")
    private SerializedValue valueNode14;
    @b_2("value_str15")
    private SerializedValue valueNode15;
    @b_2("value_str16")
    private SerializedValue valueNode16;

    /**
     * Transient, so Java serialization skips it, yet equals, hashCode and toString all include it
     * immediately after key.
     */
    public transient String json;

    /**
     * hashCode reads this field without a null check, so hashCode throws NullPointerException when
     * key is null, even though equals accepts two null keys as equal.
     */
    @b_2("key")
    private String key;

    /**
     * Each valueStrN sits directly before its Integer valueN, and every method below visits the
     * string before its number.
     */
    public transient String valueStr;
    /**
     * Boxed rather than int, so it may be null; equals then needs the other item's value to be
     * null too, and hashCode counts it as 0.
     */
    @b_2("value")
    private Integer value;

    public transient String valueStr2;
    @b_2("value2")
    private Integer value2;

    public transient String valueStr3;
    @b_2("value3")
    private Integer value3;

    public transient String valueStr4;
    @b_2("value4")
    private Integer value4;

    public transient String valueStr5;
    @b_2("value5")
    private Integer value5;

    public transient String valueStr6;
    @b_2("value6")
    private Integer value6;

    public transient String valueStr7;
    @b_2("value7")
    private Integer value7;

    public transient String valueStr8;
    @b_2("value8")
    private Integer value8;

    public transient String valueStr9;
    @b_2("value9")
    private Integer value9;

    public transient String valueStr10;
    @b_2("value10")
    private Integer value10;

    public transient String valueStr11;
    @b_2("value11")
    private Integer value11;

    public transient String valueStr12;
    @b_2("value12")
    private Integer value12;

    public static DevNullItem create(DevNullItem devNullItem, String key, String json, String valueStr,
                                     Integer value, String valueStr2, Integer value2, String valueStr3, Integer value3,
                                     String valueStr4, Integer value4, String valueStr5, Integer value5, String valueStr6, Integer value6,
                                     String valueStr7, Integer value7, String valueStr8, Integer value8, String valueStr9, Integer value9,
                                     String valueStr10, Integer value10, String valueStr11, Integer value11, String valueStr12, Integer value12,
                                     String valueStr13, Integer value13, String valueStr14, Integer value14, String valueStr15,
                                     Integer value15, String valueStr16, Integer value16, int mask, int defaultMask) {
        if ((mask & 1) != 0) {
            throw null;
        }
        if ((mask & 2) != 0) {
            throw null;
        }
        if ((mask & 4) != 0) {
            throw null;
        }
        if ((mask & 8) != 0) {
            throw null;
        }
        if ((mask & 16) != 0) {
            throw null;
        }
        if ((mask & 32) != 0) {
            throw null;
        }
        if ((mask & 64) != 0) {
            throw null;
        }
        if ((mask & 128) != 0) {
            throw null;
        }
        if ((mask & 256) != 0) {
            throw null;
        }
        if ((mask & 512) != 0) {
            throw null;
        }
        if ((mask & 1024) != 0) {
            throw null;
        }
        if ((mask & 2048) != 0) {
            throw null;
        }
        if ((mask & 4096) != 0) {
            throw null;
        }
        if ((mask & 8192) != 0) {
            throw null;
        }
        if ((mask & 16384) != 0) {
            throw null;
        }
        if ((32768 & mask) != 0) {
            throw null;
        }
        if ((65536 & mask) != 0) {
            throw null;
        }
        if ((131072 & mask) != 0) {
            throw null;
        }
        if ((262144 & mask) != 0) {
            throw null;
        }
        if ((524288 & mask) != 0) {
            throw null;
        }
        if ((1048576 & mask) != 0) {
            throw null;
        }
        if ((2097152 & mask) != 0) {
            throw null;
        }
        if ((4194304 & mask) != 0) {
            throw null;
        }
        if ((8388608 & mask) != 0) {
            throw null;
        }
        if ((16777216 & mask) != 0) {
            throw null;
        }
        if ((33554432 & mask) != 0) {
            throw null;
        }
        if ((67108864 & mask) != 0) {
            throw null;
        }
        if ((134217728 & mask) != 0) {
            throw null;
        }
        if ((268435456 & mask) != 0) {
            throw null;
        }
        if ((536870912 & mask) != 0) {
            throw null;
        }
        if ((1073741824 & mask) != 0) {
            throw null;
        }
        if ((mask & Integer.MIN_VALUE) != 0) {
            throw null;
        }
        if ((defaultMask & 1) != 0) {
            throw null;
        }
        if ((defaultMask & 2) != 0) {
            throw null;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Compares key, json and every valueStrN/valueN pair in the same order hashCode folds them,
     * returning false at the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit: an item always equals itself, even with a null key that would
        // make hashCode throw.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof DevNullItem)) return false;
        // Private fields of other are read directly, since private access in Java is per class,
        // not per instance.
        DevNullItem other = (DevNullItem) obj;
        // Intrinsics.areEqual is Kotlin's null-safe equality: two nulls match, one null fails,
        // otherwise it calls equals on the first argument.
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(this.json, other.json)) return false;
        if (!Intrinsics.areEqual(this.valueStr, other.valueStr)) return false;
        // Boxed Integers are compared with equals, not by reference, so two separately boxed
        // values of 1000 still match.
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        if (!Intrinsics.areEqual(this.valueStr2, other.valueStr2)) return false;
        if (!Intrinsics.areEqual(this.value2, other.value2)) return false;
        if (!Intrinsics.areEqual(this.valueStr3, other.valueStr3)) return false;
        if (!Intrinsics.areEqual(this.value3, other.value3)) return false;
        if (!Intrinsics.areEqual(this.valueStr4, other.valueStr4)) return false;
        if (!Intrinsics.areEqual(this.value4, other.value4)) return false;
        if (!Intrinsics.areEqual(this.valueStr5, other.valueStr5)) return false;
        if (!Intrinsics.areEqual(this.value5, other.value5)) return false;
        if (!Intrinsics.areEqual(this.valueStr6, other.valueStr6)) return false;
        if (!Intrinsics.areEqual(this.value6, other.value6)) return false;
        if (!Intrinsics.areEqual(this.valueStr7, other.valueStr7)) return false;
        if (!Intrinsics.areEqual(this.value7, other.value7)) return false;
        if (!Intrinsics.areEqual(this.valueStr8, other.valueStr8)) return false;
        if (!Intrinsics.areEqual(this.value8, other.value8)) return false;
        if (!Intrinsics.areEqual(this.valueStr9, other.valueStr9)) return false;
        if (!Intrinsics.areEqual(this.value9, other.value9)) return false;
        if (!Intrinsics.areEqual(this.valueStr10, other.valueStr10)) return false;
        if (!Intrinsics.areEqual(this.value10, other.value10)) return false;
        if (!Intrinsics.areEqual(this.valueStr11, other.valueStr11)) return false;
        if (!Intrinsics.areEqual(this.value11, other.value11)) return false;
        if (!Intrinsics.areEqual(this.valueStr12, other.valueStr12)) return false;
        if (!Intrinsics.areEqual(this.value12, other.value12)) return false;
        if (!Intrinsics.areEqual(this.valueStr13, other.valueStr13)) return false;
        if (!Intrinsics.areEqual(this.value13, other.value13)) return false;
        if (!Intrinsics.areEqual(this.valueStr14, other.valueStr14)) return false;
        if (!Intrinsics.areEqual(this.value14, other.value14)) return false;
        if (!Intrinsics.areEqual(this.valueStr15, other.valueStr15)) return false;
        if (!Intrinsics.areEqual(this.value15, other.value15)) return false;
        if (!Intrinsics.areEqual(this.valueStr16, other.valueStr16)) return false;
        if (!Intrinsics.areEqual(this.value16, other.value16)) return false;
        // Reached only when all 34 compared fields match.
        return true;
    }

    /**
     * Polynomial hash over the same 34 fields equals compares, so equal items get equal hashes as
     * long as key is non-null.
     */
    @Override
    public int hashCode() {
        // key enters first and is multiplied by 31 thirty-two times in all before the method
        // returns, with int overflow wrapping silently; for key "a" (hash 97) and every other
        // field null, the result is 97 times 31 to the 32nd power, taken modulo 2 to the 32nd.
        int result = this.key.hashCode() * 31;
        String str = this.json;
        // A null field contributes 0, which fits equals treating two nulls as equal.
        int hashCode = str == null ? 0 : str.hashCode();
        int result2 = (result + hashCode) * 31;
        String str2 = this.valueStr;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int result3 = (result2 + hashCode2) * 31;
        // Integer.hashCode is the int value itself, so value = 5 adds 5 here before the next
        // multiply by 31.
        Integer num = this.value;
        int hashCode3 = num == null ? 0 : num.hashCode();
        int result4 = (result3 + hashCode3) * 31;
        String str3 = this.valueStr2;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        int result5 = (result4 + hashCode4) * 31;
        Integer num2 = this.value2;
        int hashCode5 = num2 == null ? 0 : num2.hashCode();
        int result6 = (result5 + hashCode5) * 31;
        String str4 = this.valueStr3;
        int hashCode6 = str4 == null ? 0 : str4.hashCode();
        int result7 = (result6 + hashCode6) * 31;
        Integer num3 = this.value3;
        int hashCode7 = num3 == null ? 0 : num3.hashCode();
        int result8 = (result7 + hashCode7) * 31;
        String str5 = this.valueStr4;
        int hashCode8 = str5 == null ? 0 : str5.hashCode();
        int result9 = (result8 + hashCode8) * 31;
        Integer num4 = this.value4;
        int hashCode9 = num4 == null ? 0 : num4.hashCode();
        int result10 = (result9 + hashCode9) * 31;
        String str6 = this.valueStr5;
        int hashCode10 = str6 == null ? 0 : str6.hashCode();
        int result11 = (result10 + hashCode10) * 31;
        Integer num5 = this.value5;
        int hashCode11 = num5 == null ? 0 : num5.hashCode();
        int result12 = (result11 + hashCode11) * 31;
        String str7 = this.valueStr6;
        int hashCode12 = str7 == null ? 0 : str7.hashCode();
        int result13 = (result12 + hashCode12) * 31;
        Integer num6 = this.value6;
        int hashCode13 = num6 == null ? 0 : num6.hashCode();
        int result14 = (result13 + hashCode13) * 31;
        String str8 = this.valueStr7;
        int hashCode14 = str8 == null ? 0 : str8.hashCode();
        int result15 = (result14 + hashCode14) * 31;
        Integer num7 = this.value7;
        int hashCode15 = num7 == null ? 0 : num7.hashCode();
        int result16 = (result15 + hashCode15) * 31;
        String str9 = this.valueStr8;
        int hashCode16 = str9 == null ? 0 : str9.hashCode();
        int result17 = (result16 + hashCode16) * 31;
        Integer num8 = this.value8;
        int hashCode17 = num8 == null ? 0 : num8.hashCode();
        int result18 = (result17 + hashCode17) * 31;
        String str10 = this.valueStr9;
        int hashCode18 = str10 == null ? 0 : str10.hashCode();
        int result19 = (result18 + hashCode18) * 31;
        Integer num9 = this.value9;
        int hashCode19 = num9 == null ? 0 : num9.hashCode();
        int result20 = (result19 + hashCode19) * 31;
        String str11 = this.valueStr10;
        int hashCode20 = str11 == null ? 0 : str11.hashCode();
        int result21 = (result20 + hashCode20) * 31;
        Integer num10 = this.value10;
        int hashCode21 = num10 == null ? 0 : num10.hashCode();
        int result22 = (result21 + hashCode21) * 31;
        String str12 = this.valueStr11;
        int hashCode22 = str12 == null ? 0 : str12.hashCode();
        int result23 = (result22 + hashCode22) * 31;
        Integer num11 = this.value11;
        int hashCode23 = num11 == null ? 0 : num11.hashCode();
        int result24 = (result23 + hashCode23) * 31;
        String str13 = this.valueStr12;
        int hashCode24 = str13 == null ? 0 : str13.hashCode();
        int result25 = (result24 + hashCode24) * 31;
        Integer num12 = this.value12;
        int hashCode25 = num12 == null ? 0 : num12.hashCode();
        int result26 = (result25 + hashCode25) * 31;
        String str14 = this.valueStr13;
        int hashCode26 = str14 == null ? 0 : str14.hashCode();
        int result27 = (result26 + hashCode26) * 31;
        Integer num13 = this.value13;
        int hashCode27 = num13 == null ? 0 : num13.hashCode();
        int result28 = (result27 + hashCode27) * 31;
        String str15 = this.valueStr14;
        int hashCode28 = str15 == null ? 0 : str15.hashCode();
        int result29 = (result28 + hashCode28) * 31;
        Integer num14 = this.value14;
        int hashCode29 = num14 == null ? 0 : num14.hashCode();
        int result30 = (result29 + hashCode29) * 31;
        String str16 = this.valueStr15;
        int hashCode30 = str16 == null ? 0 : str16.hashCode();
        int result31 = (result30 + hashCode30) * 31;
        Integer num15 = this.value15;
        int hashCode31 = num15 == null ? 0 : num15.hashCode();
        int result32 = (result31 + hashCode31) * 31;
        String str17 = this.valueStr16;
        int hashCode32 = str17 == null ? 0 : str17.hashCode();
        // No multiply by 31 follows this step, so valueStr16 and value16 are both added with
        // weight 1, unlike every earlier field.
        int result33 = result32 + hashCode32;
        Integer num16 = this.value16;
        int hashCode33 = num16 == null ? 0 : num16.hashCode();
        // The final sum may overflow and wrap, which only changes the hash, not its consistency
        // with equals.
        return result33 + hashCode33;
    }

    /**
     * Lists key, json and all 32 pair fields by name in one line, in the same order as equals; the
     * SerializedValue fields never appear.
     */
    @Override
    public String toString() {
        // Arguments alternate label and value and end on the label of the next field, so the text
        // stays open at ", valueStr=" for the next call to supply that value.
        StringBuilder builder = StringBuilderFactory.create("TypeDevNullItem(key=", this.key, ", json=", this.json, ", valueStr=");
        // Each call receives the builder, a pair's string, the label for its Integer, that
        // Integer, and the label that opens the next pair, matching the string-then-number layout
        // of each pair.
        IntegerThirdAppender.append(builder, this.valueStr, ", value=", this.value, ", valueStr2=");
        IntegerThirdAppender.append(builder, this.valueStr2, ", value2=", this.value2, ", valueStr3=");
        IntegerThirdAppender.append(builder, this.valueStr3, ", value3=", this.value3, ", valueStr4=");
        IntegerThirdAppender.append(builder, this.valueStr4, ", value4=", this.value4, ", valueStr5=");
        IntegerThirdAppender.append(builder, this.valueStr5, ", value5=", this.value5, ", valueStr6=");
        IntegerThirdAppender.append(builder, this.valueStr6, ", value6=", this.value6, ", valueStr7=");
        IntegerThirdAppender.append(builder, this.valueStr7, ", value7=", this.value7, ", valueStr8=");
        IntegerThirdAppender.append(builder, this.valueStr8, ", value8=", this.value8, ", valueStr9=");
        IntegerThirdAppender.append(builder, this.valueStr9, ", value9=", this.value9, ", valueStr10=");
        IntegerThirdAppender.append(builder, this.valueStr10, ", value10=", this.value10, ", valueStr11=");
        IntegerThirdAppender.append(builder, this.valueStr11, ", value11=", this.value11, ", valueStr12=");
        IntegerThirdAppender.append(builder, this.valueStr12, ", value12=", this.value12, ", valueStr13=");
        IntegerThirdAppender.append(builder, this.valueStr13, ", value13=", this.value13, ", valueStr14=");
        IntegerThirdAppender.append(builder, this.valueStr14, ", value14=", this.value14, ", valueStr15=");
        IntegerThirdAppender.append(builder, this.valueStr15, ", value15=", this.value15, ", valueStr16=");
        // The last pair is appended directly because no later label follows, and the closing
        // parenthesis ends the text; StringBuilder prints a null String or Integer as "null", so
        // an empty item ends with "valueStr16=null, value16=null)".
        return builder.append(this.valueStr16).append(", value16=").append(this.value16).append(")").toString();
    }
}
