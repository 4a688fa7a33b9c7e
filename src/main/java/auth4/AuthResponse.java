/*
 * Carries the server's answer to a phone check or validation between Android components as a
 * Parcelable. The constructor stores every field, and CREATOR rebuilds an instance by reading the
 * parcel in exactly the order writeToParcel writes it: strings, enum ordinals, ints, a long,
 * booleans as ints, then the user id as a long. Nullable enums and the user id are written as -1
 * and read back as null, so the write and read halves must always change together.
 */
package auth4;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.dto.common.id.UserId;

/**
 * The reply to a phone check or validation request: the validation session id, how the code is
 * sent now and on resend, and what the next step allows.
 */
public final class AuthResponse extends v_2 implements Parcelable {
    /** How a confirmation code reaches the user. */
    public enum ValidationType {
        /**
         * The constants' ordinals are their parcelled form (SMS 0, IVR 1, CALL_RESET 2), so
         * reordering or inserting constants changes what an already written parcel reads back as.
         */
        VALIDATION_TYPE_SMS, VALIDATION_TYPE_IVR, VALIDATION_TYPE_CALL_RESET
    }

    public final String sid;
    public final String phoneMask;
    public final ValidationType codeType;
    public final ValidationType nextCodeType;
    public final int codeLength;
    /** When the current code stops being valid, epoch milliseconds. */
    public final long deadline;
    public final boolean isSignUp;
    public final boolean passwordAllowed;
    public final boolean showPrefill;
    public final String extra;
    public final String prefillExtra;
    public final String validationInfo;
    public final int extraState;
    public final UserId userId;

    public AuthResponse(String sid, String phoneMask, ValidationType codeType, ValidationType nextCodeType,
                        int codeLength, long deadline, boolean isSignUp, boolean passwordAllowed,
                        boolean showPrefill, String extra, String prefillExtra, String validationInfo,
                        int extraState, UserId userId) {
        super(sid, null);
        this.sid = sid;
        this.phoneMask = phoneMask;
        this.codeType = codeType;
        this.nextCodeType = nextCodeType;
        this.codeLength = codeLength;
        this.deadline = deadline;
        this.isSignUp = isSignUp;
        this.passwordAllowed = passwordAllowed;
        this.showPrefill = showPrefill;
        this.extra = extra;
        this.prefillExtra = prefillExtra;
        this.validationInfo = validationInfo;
        this.extraState = extraState;
        this.userId = userId;
    }

    /**
     * Each read here must match the type and position of the matching write in writeToParcel; one
     * read out of step shifts every later field.
     */
    public static final Parcelable.Creator<AuthResponse> CREATOR = new Parcelable.Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel in) {
            String sid = in.readString();
            String phoneMask = in.readString();
            int codeType = in.readInt();
            int nextCodeType = in.readInt();
            int codeLength = in.readInt();
            long deadline = in.readLong();
            // Booleans travel as ints: any nonzero value reads as true, and writeToParcel writes 1
            // or 0.
            boolean isSignUp = in.readInt() != 0;
            boolean passwordAllowed = in.readInt() != 0;
            boolean showPrefill = in.readInt() != 0;
            String extra = in.readString();
            String prefillExtra = in.readString();
            String validationInfo = in.readString();
            int extraState = in.readInt();
            // The user id travels as a long; writeToParcel writes -1 for a null id, and any
            // negative value read here gives null.
            long userId = in.readLong();
            return new AuthResponse(sid, phoneMask, type(codeType), type(nextCodeType), codeLength, deadline,
                    isSignUp, passwordAllowed, showPrefill, extra, prefillExtra, validationInfo, extraState,
                    userId < 0 ? null : new UserId(userId));
        }

        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };

    /**
     * Turns a parcelled ordinal back into a constant: -1 gives null, 1 gives VALIDATION_TYPE_IVR,
     * and an ordinal past the last constant throws ArrayIndexOutOfBoundsException.
     */
    private static ValidationType type(int ordinal) {
        return ordinal < 0 ? null : ValidationType.values()[ordinal];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(phoneMask);
        // A null type is written as -1 so that type() can give null back; a VALIDATION_TYPE_SMS
        // code type is written as 0.
        dest.writeInt(codeType == null ? -1 : codeType.ordinal());
        dest.writeInt(nextCodeType == null ? -1 : nextCodeType.ordinal());
        dest.writeInt(codeLength);
        dest.writeLong(deadline);
        dest.writeInt(isSignUp ? 1 : 0);
        dest.writeInt(passwordAllowed ? 1 : 0);
        dest.writeInt(showPrefill ? 1 : 0);
        dest.writeString(extra);
        dest.writeString(prefillExtra);
        dest.writeString(validationInfo);
        dest.writeInt(extraState);
        dest.writeLong(userId == null ? -1 : userId.getValue());
    }
}
