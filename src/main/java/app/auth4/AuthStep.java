/*
 * Models one step of an authentication flow, each step carrying a required flag, and converts it
 * to and from a Parcel2. The base writeToParcel writes only that flag, as a byte 1 or 0.
 * Subclasses write their own fields first and call it last, so required is always the final value.
 * Each CREATOR reads the subclass fields in the same order before that flag. The subclasses differ
 * only in which of a phone mask, a sid and a resend flag they add, and EmptyAuthStep maps back to
 * a shared instance.
 */
package app.auth4;

import androidx.annotation.NonNull;
import app.auth.ParcelUtils;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import serialize.Parcel2;

public abstract class AuthStep extends Parcel2.Parcelable2 {

    public final boolean required;

    /**
     * The constructor is private, so only classes nested in AuthStep can subclass it.
     */
    private AuthStep(boolean required) {
        this.required = required;
    }

    @Override
    public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
        parcel.writeByte((byte) (this.required ? 1 : 0));
    }

    public static final class PhoneAuthStep extends AuthStep {

        public static final Parcel2.Creator<PhoneAuthStep> CREATOR = new Parcel2.Creator<PhoneAuthStep>() {

            @NonNull
            @Override
            public PhoneAuthStep create(@NonNull Parcel2 parcel) {
                // The assignment inside the argument list runs before readStringChecked, which
                // receives that phoneMask along with the parcel and returns the value used as sid.
                // Left-to-right evaluation then reads required last.
                String phoneMask;
                return new PhoneAuthStep(
                    phoneMask = parcel.readString(),
                    ParcelUtils.readStringChecked(phoneMask, parcel),
                    parcel.readBoolean()
                );
            }

            @NonNull
            @Override
            public PhoneAuthStep[] newArray(int size) {
                return new PhoneAuthStep[size];
            }
        };

        @NonNull
        public final String phoneMask, sid;

        public PhoneAuthStep(@NonNull String phoneMask, @NonNull String sid, boolean required) {
            super(required);

            this.phoneMask = phoneMask;
            this.sid = sid;
        }

        @Override
        public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
            // The order must match create: phoneMask, sid, then the required flag written by
            // super.
            parcel.writeString(this.phoneMask);
            parcel.writeString(this.sid);

            super.writeToParcel(parcel);
        }
    }

    public static final class PhoneCodeAuthStep extends AuthStep {

        public static final Parcel2.Creator<PhoneCodeAuthStep> CREATOR = new Parcel2.Creator<PhoneCodeAuthStep>() {

            @NonNull
            @Override
            public PhoneCodeAuthStep create(@NonNull Parcel2 parcel) {
                // As in PhoneAuthStep, phoneMask is assigned before readStringChecked sees it, and
                // the two readBoolean calls then take resend and required in that order.
                String phoneMask;
                return new PhoneCodeAuthStep(
                    phoneMask = parcel.readString(),
                    ParcelUtils.readStringChecked(phoneMask, parcel),
                    parcel.readBoolean(),
                    parcel.readBoolean()
                );
            }

            @NonNull
            @Override
            public PhoneCodeAuthStep[] newArray(int size) {
                return new PhoneCodeAuthStep[size];
            }
        };

        @NonNull
        public final String phoneMask, sid;

        public final boolean resend;

        public PhoneCodeAuthStep(@NonNull String phoneMask, @NonNull String sid, boolean resend, boolean required) {
            super(required);

            this.phoneMask = phoneMask;
            this.sid = sid;

            this.resend = resend;
        }

        @Override
        public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
            parcel.writeString(this.phoneMask);
            parcel.writeString(this.sid);

            // resend is written before super's required byte, which is why create reads resend
            // first.
            parcel.writeByte((byte) (this.resend ? 1 : 0));

            super.writeToParcel(parcel);
        }
    }

    /**
     * Adds no fields, so it inherits writeToParcel and its parcel form is only the required byte.
     */
    public static final class FlagAuthStep extends AuthStep {

        public static final Parcel2.Creator<FlagAuthStep> CREATOR = new Parcel2.Creator<FlagAuthStep>() {

            @NonNull
            @Override
            public FlagAuthStep create(@NonNull Parcel2 parcel) {
                return new FlagAuthStep(parcel.readBoolean());
            }

            @NonNull
            @Override
            public FlagAuthStep[] newArray(int size) {
                return new FlagAuthStep[size];
            }
        };

        public FlagAuthStep(boolean required) {
            super(required);
        }
    }

    public static final class SidAuthStep extends AuthStep {

        public static final Parcel2.Creator<SidAuthStep> CREATOR = new Parcel2.Creator<SidAuthStep>() {

            @NonNull
            @Override
            public SidAuthStep create(@NonNull Parcel2 parcel) {
                String sid = parcel.readString();
                // Throws if the parcel held no sid, since the field is declared non-null.
                Intrinsics.checkNotNull(sid);
                return new SidAuthStep(sid, parcel.readBoolean());
            }

            @NonNull
            @Override
            public SidAuthStep[] newArray(int size) {
                return new SidAuthStep[size];
            }
        };

        @NonNull
        public final String sid;

        public SidAuthStep(@NonNull String sid, boolean required) {
            super(required);

            this.sid = sid;
        }

        @Override
        public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
            parcel.writeString(this.sid);

            super.writeToParcel(parcel);
        }
    }

    public static final class EmptyAuthStep extends AuthStep {

        /**
         * Shared instance with required false, returned by create instead of a new object.
         */
        public static final EmptyAuthStep EMPTY = new EmptyAuthStep();

        public static final Parcel2.Creator<EmptyAuthStep> CREATOR = new Parcel2.Creator<EmptyAuthStep>() {

            @NonNull
            @Override
            public EmptyAuthStep create(@NonNull Parcel2 parcel) {
                // The result is discarded, but the read still consumes the required byte that the
                // inherited writeToParcel wrote, keeping the parcel position aligned for the next
                // read.
                parcel.readBoolean();
                return EMPTY;
            }

            @NonNull
            @Override
            public EmptyAuthStep[] newArray(int size) {
                return new EmptyAuthStep[size];
            }
        };

        public EmptyAuthStep() {
            super(false);
        }
    }
}
