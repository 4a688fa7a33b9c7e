/*
 * Models the steps of a verification-code flow (app, SMS, call, call with number, email, phone,
 * resend and a default step) as parcelable states that chain to one another. Each concrete state
 * builds its successor in createNextState, and nextState links that successor back through
 * previous, so a chain can be walked backwards. One CREATOR on the base class handles
 * serialization: writeToParcel writes an int tag, that case's fields, then the previous state
 * recursively, and createFromParcel reads them in the same order. Equality depends only on the
 * concrete class, not on any field.
 */
package auth.verification;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public abstract class CodeState implements Parcelable {
    /**
     * One minute, 60000 ms, used as the timeout whenever a defaults mask sets the timeout bit.
     */
    public static final long CODE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final Parcelable.Creator<CodeState> CREATOR = new Parcelable.Creator<CodeState>() {
        @Override
        public CodeState createFromParcel(Parcel parcel) {
            CodeState codeState;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The leading int is the type tag written by writeToParcel. Tags 0 to 7 and the field
            // order in each case must match it exactly.
            switch (parcel.readInt()) {
                case 0:
                    codeState = new CodeState.AppCodeState(parcel.readLong());
                    break;
                case 1:
                    // The SMS case reads startedAt, timeoutMillis, attempts, codeLength, which is
                    // the four-argument constructor's order.
                    codeState = new CodeState.SmsCodeState(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
                    break;
                case 2:
                    codeState = new CodeState.ResendCodeState(parcel.readInt(), parcel.readLong());
                    break;
                case 3:
                    codeState = new CodeState.PhoneCodeState(parcel.readLong(), parcel.readLong());
                    break;
                case 4:
                    // For calls the two ints are codeLength then attempts, the reverse of the SMS
                    // case, matching writeToParcel.
                    codeState = new CodeState.CallCodeState(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt());
                    break;
                case 5:
                    codeState = new CodeState.EmailCodeState(parcel.readLong());
                    break;
                case 6:
                    long startedAt = parcel.readLong();
                    long timeoutMillis = parcel.readLong();
                    int codeLength = parcel.readInt();
                    int attempts = parcel.readInt();
                    String phoneNumber = parcel.readString();
                    // A null read is replaced by an empty string, so phoneNumber is never null
                    // after reading.
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                    codeState = new CodeState.CallWithNumberCodeState(startedAt, timeoutMillis, codeLength, attempts, phoneNumber);
                    break;
                case 7:
                    // Mask 0 keeps both read values rather than substituting the current time or
                    // the default timeout.
                    codeState = new CodeState.DefaultCodeState(parcel.readLong(), parcel.readLong(), 0);
                    break;
                default:
                    // An unknown tag yields null, and the previous link is then not read.
                    codeState = null;
                    break;
            }
            if (codeState != null) {
                // The previous state follows as a nested parcelable and is read recursively, so
                // the chain behind this state is restored. next is never written, so it comes back
                // null.
                codeState.previous = (CodeState) parcel.readParcelable(CodeState.class.getClassLoader());
            }
            return codeState;
        }

        @Override
        public CodeState[] newArray(int size) {
            return new CodeState[size];
        }
    };
    /**
     * Plain null, so comparing a state against NONE is comparing it against null.
     */
    public static final CodeState NONE = null;
    /**
     * When non-null, nextState returns it instead of building a new successor; it is not
     * parcelled.
     */
    public CodeState next;
    /**
     * Link to the state this one followed; nextState sets it on each successor it builds, and
     * writeToParcel carries it along.
     */
    public CodeState previous;

    /**
     * App step: the timeout is fixed at 0, and only startedAt is parcelled.
     */
    public static final class AppCodeState extends TimedCodeState {
        public AppCodeState(long startedAt) {
            super(startedAt, 0L);
        }

        @Override
        public CodeState createNextState() {
            // Leaving the app step gives a resend step with 0 attempts and a 0 timeout, because
            // the two-argument constructor applies no defaults.
            return new ResendCodeState(0, 0L);
        }
    }

    public static class CallCodeState extends TimedCodeState {
        public final int attempts;
        public final int codeLength;

        /**
         * Mask bits: 2 uses CODE_TIMEOUT_MILLIS, 4 sets codeLength to 4, 8 sets attempts to 3. Bit
         * 1 is not read here, so startedAt is taken as passed.
         */
        public CallCodeState(long startedAt, long timeoutMillis, int codeLength, int attempts, int defaultsMask) {
            this(startedAt, (defaultsMask & 2) != 0 ? CodeState.CODE_TIMEOUT_MILLIS : timeoutMillis, (defaultsMask & 4) != 0 ? 4 : codeLength, (defaultsMask & 8) != 0 ? 3 : attempts);
        }

        @Override
        public CodeState createNextState() {
            // The successor is a resend that keeps this attempt count; mask 2 swaps the 0L timeout
            // for one minute.
            return new ResendCodeState(this.attempts, 0L, 2);
        }

        public CallCodeState(long startedAt, long timeoutMillis, int codeLength, int attempts) {
            super(startedAt, timeoutMillis);
            this.codeLength = codeLength;
            this.attempts = attempts;
        }
    }

    /**
     * Call step that also carries a phone number. It is parcelled under its own tag 6 and builds
     * the same kind of successor as CallCodeState.
     */
    public static final class CallWithNumberCodeState extends CallCodeState {
        public final String phoneNumber;

        @Override
        public CodeState createNextState() {
            return new ResendCodeState(this.attempts, 0L, 2);
        }

        public CallWithNumberCodeState(long startedAt, long timeoutMillis, int codeLength, int attempts, String phoneNumber) {
            super(startedAt, timeoutMillis, codeLength, attempts);
            this.phoneNumber = phoneNumber;
        }
    }

    public static final class DefaultCodeState extends TimedCodeState {
        public DefaultCodeState(long startedAt, long timeoutMillis, int defaultsMask) {
            // Bit 1 stamps the current time in place of startedAt, and bit 2 uses the one-minute
            // timeout. For example, mask 3 with any arguments gives (now, 60000).
            super((defaultsMask & 1) != 0 ? System.currentTimeMillis() : startedAt, (defaultsMask & 2) != 0 ? CodeState.CODE_TIMEOUT_MILLIS : timeoutMillis);
        }

        @Override
        public CodeState createNextState() {
            return new ResendCodeState(0, 0L);
        }
    }

    public static final class EmailCodeState extends TimedCodeState {
        public EmailCodeState(long startedAt, int defaultsMask) {
            // Bit 1 replaces startedAt with the current time; no other bit is read.
            this((defaultsMask & 1) != 0 ? System.currentTimeMillis() : startedAt);
        }

        @Override
        public CodeState createNextState() {
            return new ResendCodeState(0, 0L);
        }

        public EmailCodeState() {
            // Starts the email step at the current time through mask 1; the timeout stays 0, as in
            // every email state.
            this(0L, 1);
        }

        public EmailCodeState(long startedAt) {
            super(startedAt, 0L);
        }
    }

    /**
     * Phone step, which ResendCodeState.createNextState builds once attempts reach 1. Its
     * successor is a resend with 0 attempts and a 0 timeout.
     */
    public static final class PhoneCodeState extends TimedCodeState {
        @Override
        public CodeState createNextState() {
            return new ResendCodeState(0, 0L);
        }

        public PhoneCodeState(long startedAt, long timeoutMillis) {
            super(startedAt, timeoutMillis);
        }
    }

    /**
     * Resend step, the only state here without a start time. It keeps the attempt count and the
     * timeout it will hand to the next timed state.
     */
    public static final class ResendCodeState extends CodeState {
        public final int attempts;
        public final long timeoutMillis;

        public ResendCodeState() {
            // Mask 3 defaults both fields, giving 0 attempts and a one-minute timeout.
            this(0, 0L, 3);
        }

        // Set bits of defaultsMask replace the matching argument with its default value.
        public ResendCodeState(int attempts, long timeoutMillis, int defaultsMask) {
            this((defaultsMask & 1) != 0 ? 0 : attempts, (defaultsMask & 2) != 0 ? CodeState.CODE_TIMEOUT_MILLIS : timeoutMillis);
        }

        @Override
        public CodeState createNextState() {
            // Picks the next channel by attempts. Any value below 1, negatives included, gives an
            // SMS step with attempts plus one and code length 6 through mask 8; otherwise it gives
            // a phone step. For example, resend(0, 60000) leads to Sms(now, 60000, 1, 6), whose
            // successor is resend(1, 60000), whose successor is a phone step.
            int currentAttempts = this.attempts;
            if (currentAttempts < 1) {
                return new SmsCodeState(System.currentTimeMillis(), this.timeoutMillis, currentAttempts + 1, 0, 8);
            }
            return new PhoneCodeState(System.currentTimeMillis(), this.timeoutMillis);
        }

        public ResendCodeState(int attempts, long timeoutMillis) {
            super(null);
            this.attempts = attempts;
            this.timeoutMillis = timeoutMillis;
        }
    }

    /**
     * SMS step; its int arguments are attempts then codeLength, the reverse of CallCodeState's
     * order.
     */
    public static final class SmsCodeState extends TimedCodeState {
        public final int attempts;
        public final int codeLength;

        public SmsCodeState(long startedAt, long timeoutMillis, int attempts, int codeLength, int defaultsMask) {
            // Bits: 2 gives the one-minute timeout, 4 sets attempts to 0, 8 sets codeLength to 6.
            // startedAt is always used as passed.
            this(startedAt, (defaultsMask & 2) != 0 ? CodeState.CODE_TIMEOUT_MILLIS : timeoutMillis, (defaultsMask & 4) != 0 ? 0 : attempts, (defaultsMask & 8) != 0 ? 6 : codeLength);
        }

        @Override
        public CodeState createNextState() {
            // Same successor rule as calls: a resend that keeps the attempt count, with a
            // one-minute timeout.
            return new ResendCodeState(this.attempts, 0L, 2);
        }

        public SmsCodeState(long startedAt, long timeoutMillis, int attempts, int codeLength) {
            super(startedAt, timeoutMillis);
            this.attempts = attempts;
            this.codeLength = codeLength;
        }
    }

    public CodeState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * Builds the successor of this step; nextState wraps it and sets the back link, so
     * implementations need not set previous.
     */
    public abstract CodeState createNextState();

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Returns next when it is set. Otherwise it builds a new successor on every call, points that
     * successor's previous at this state, and does not store it in next.
     */
    public final CodeState nextState() {
        CodeState codeState = this.next;
        if (codeState == null) {
            codeState = createNextState();
            codeState.previous = this;
        }
        return codeState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int lastField;
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        if (this instanceof AppCodeState) {
            parcel.writeInt(0);
            AppCodeState appCodeState = (AppCodeState) this;
            parcel.writeLong(appCodeState.startedAt);
        } else if (this instanceof SmsCodeState) {
            parcel.writeInt(1);
            SmsCodeState smsCodeState = (SmsCodeState) this;
            parcel.writeLong(smsCodeState.startedAt);
            parcel.writeLong(smsCodeState.timeoutMillis);
            parcel.writeInt(smsCodeState.attempts);
            lastField = smsCodeState.codeLength;
            parcel.writeInt(lastField);
        } else if (this instanceof ResendCodeState) {
            parcel.writeInt(2);
            ResendCodeState resendCodeState = (ResendCodeState) this;
            parcel.writeInt(resendCodeState.attempts);
            parcel.writeLong(resendCodeState.timeoutMillis);
        } else if (this instanceof PhoneCodeState) {
            parcel.writeInt(3);
            PhoneCodeState phoneCodeState = (PhoneCodeState) this;
            parcel.writeLong(phoneCodeState.startedAt);
            parcel.writeLong(phoneCodeState.timeoutMillis);
        } else if (this instanceof CallCodeState && !(this instanceof CallWithNumberCodeState)) {
            parcel.writeInt(4);
            CallCodeState callCodeState = (CallCodeState) this;
            parcel.writeLong(callCodeState.startedAt);
            parcel.writeLong(callCodeState.timeoutMillis);
            parcel.writeInt(callCodeState.codeLength);
            lastField = callCodeState.attempts;
            parcel.writeInt(lastField);
        } else if (this instanceof EmailCodeState) {
            parcel.writeInt(5);
            EmailCodeState emailCodeState = (EmailCodeState) this;
            parcel.writeLong(emailCodeState.startedAt);
        } else if (this instanceof DefaultCodeState) {
            parcel.writeInt(7);
            DefaultCodeState defaultCodeState = (DefaultCodeState) this;
            parcel.writeLong(defaultCodeState.startedAt);
            parcel.writeLong(defaultCodeState.timeoutMillis);
        } else {
            // A subclass matching none of the branches writes nothing at all, not even the
            // previous link.
            if (!(this instanceof CallWithNumberCodeState)) {
                return;
            }
            parcel.writeInt(6);
            CallWithNumberCodeState callWithNumberCodeState = (CallWithNumberCodeState) this;
            parcel.writeLong(callWithNumberCodeState.startedAt);
            parcel.writeLong(callWithNumberCodeState.timeoutMillis);
            parcel.writeInt(callWithNumberCodeState.codeLength);
            parcel.writeInt(callWithNumberCodeState.attempts);
            parcel.writeString(callWithNumberCodeState.phoneNumber);
        }
        // Written last, after the case fields, and read back in the same position, so writing one
        // state writes every earlier state in its chain.
        parcel.writeParcelable(this.previous, flags);
    }

    public CodeState() {
    }

    /**
     * Base for states that carry a start time and a timeout, both fixed at construction.
     */
    public static abstract class TimedCodeState extends CodeState {
        public final long startedAt;
        public final long timeoutMillis;

        public TimedCodeState(long startedAt, long timeoutMillis) {
            super(null);
            this.startedAt = startedAt;
            this.timeoutMillis = timeoutMillis;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two states are equal when they have the same simple class name, so two SMS states with
        // different fields are equal, and a comparison with null is false.
        return Intrinsics.areEqual(getClass().getSimpleName(), obj != null ? obj.getClass().getSimpleName() : null);
    }

    @Override
    public int hashCode() {
        // Hashes by class alone, in line with the field-free equality above.
        return getClass().hashCode();
    }
}
