/*
 * Maps genders to a numeric code and a string label, with lookups in both directions. Both lookups
 * scan the constants in declaration order and fall back to UNDEFINED when nothing matches.
 */
package app.signup;

import kotlin.jvm.internal.Intrinsics;

public enum Gender {

    UNDEFINED(0, "undefined"),
    FEMALE(1, "female"),
    MALE(2, "male");

    public static final Companion Companion = new Companion(null);
    private final int code;
    private final String label;

    private Gender(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * A null or unknown label gives UNDEFINED; areEqual compares nulls without throwing.
         * Setting i to length ends the scan at the first match.
         */
        public final Gender fromLabel(String label) {
            Gender[] values = Gender.values();
            int length = values.length;
            int i = 0;
            Gender gender = null;
            while (i < length) {
                Gender it = values[i];
                if (Intrinsics.areEqual(it.getLabel(), label)) {
                    gender = it;
                    i = length;
                } else {
                    i++;
                }
            }
            return gender == null ? Gender.UNDEFINED : gender;
        }

        /**
         * A null code never matches, so it gives UNDEFINED. For example, 2 gives MALE and 7 gives
         * UNDEFINED.
         */
        public final Gender fromCode(Integer code) {
            Gender[] values = Gender.values();
            int length = values.length;
            int i = 0;
            Gender gender = null;
            while (i < length) {
                Gender it = values[i];
                int gCode = it.getCode();
                if (code != null && gCode == code.intValue()) {
                    gender = it;
                    i = length;
                } else {
                    i++;
                }
            }
            return gender == null ? Gender.UNDEFINED : gender;
        }
    }
}
