/*
 * Parcelable record of lifecycle timestamps, a token, two flags, an optional status code and a
 * label. Construction stamps createdAt with the current wall clock time in milliseconds.
 * writeToParcel and createFromParcel must handle the fields in the same order. A null statusCode
 * travels through the parcel as -1.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.core2.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppState implements Parcelable {

    public boolean enabled;
    public long createdAt;
    public long startedAt;
    public long pausedAt;
    public long resumedAt;
    public long stoppedAt;
    public String token;
    public long lastSeenAt;
    public long sentAt;
    public long receivedAt;
    public long readAt;
    public long ackAt;
    public long updatedAt;
    public boolean verified;
    public Integer statusCode;
    public String label;

    /**
     * Exposed under the name CREATOR, the static field that Parcelable requires for unparceling.
     */
    public static final StateCreator CREATOR;

    static {
        CREATOR = new StateCreator(null);
    }

    public AppState() {
        // When an instance is restored from a parcel, this stamp is replaced by the parceled
        // value.
        this.createdAt = StateCreator.now(AppState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean hasStatus() {
        return this.statusCode != null;
    }

    public final boolean isCompleted() {
        Integer status = this.statusCode;
        // Only a present status equal to 5 counts as completed, and a null status gives false.
        return status != null && status == 5;
    }

    public final void markUpdated() {
        this.updatedAt = StateCreator.now(AppState.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the read order in createFromParcel exactly; adding or
        // moving a field on one side shifts every later read.
        AppUtils.writeBoolean(parcel, this.enabled);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.startedAt);
        parcel.writeLong(this.pausedAt);
        parcel.writeLong(this.resumedAt);
        parcel.writeLong(this.stoppedAt);
        parcel.writeString(this.token);
        parcel.writeLong(this.lastSeenAt);
        parcel.writeLong(this.sentAt);
        parcel.writeLong(this.receivedAt);
        parcel.writeLong(this.readAt);
        parcel.writeLong(this.ackAt);
        parcel.writeLong(this.updatedAt);
        AppUtils.writeBoolean(parcel, this.verified);
        Integer status = this.statusCode;
        // -1 marks a missing status
        parcel.writeInt((status == null ? -1 : ((int)status)));
        parcel.writeString(this.label);
    }

    public static final class StateCreator implements Parcelable.Creator {
        public StateCreator(DefaultConstructorMarker marker) {}

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The constructor stamps createdAt, which the next reads overwrite with the parceled
            // value.
            AppState state = new AppState();
            state.enabled = AppUtils.readBoolean(parcel);
            state.createdAt = parcel.readLong();
            state.startedAt = parcel.readLong();
            state.pausedAt = parcel.readLong();
            state.resumedAt = parcel.readLong();
            state.stoppedAt = parcel.readLong();
            state.token = parcel.readString();
            state.lastSeenAt = parcel.readLong();
            state.sentAt = parcel.readLong();
            state.receivedAt = parcel.readLong();
            state.readAt = parcel.readLong();
            state.ackAt = parcel.readLong();
            state.updatedAt = parcel.readLong();
            state.verified = AppUtils.readBoolean(parcel);
            Integer status = parcel.readInt();
            // Maps the -1 marker back to null, so a status that really was -1 is restored as null.
            state.statusCode = status.intValue() != -1 ? status : null;
            state.label = parcel.readString();
            return state;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AppState[size];
        }

        /**
         * The creator argument is ignored, and the result is System.currentTimeMillis in epoch
         * milliseconds.
         */
        public static final long now(StateCreator creator) {
            return System.currentTimeMillis();
        }
    }
}
