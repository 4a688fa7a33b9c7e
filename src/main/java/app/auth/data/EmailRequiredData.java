package app.auth.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the sign-up flow hands the e-mail creation screen (EmailEntryFragment, opened by AuthRouter's
 * openEmailCreate under "emailRequiredData"), and the answers to its ads mail offer (AcceptanceState).
 */
public final class EmailRequiredData implements Parcelable {

    /** The user's answer to the ads mail offer. */
    public enum AcceptanceState {
        ACCEPTED,
        NOT_ACCEPTED
    }

    public static final Creator<EmailRequiredData> CREATOR = new Creator<EmailRequiredData>() {
        @Override
        public EmailRequiredData createFromParcel(Parcel source) {
            return new EmailRequiredData();
        }

        @Override
        public EmailRequiredData[] newArray(int size) {
            return new EmailRequiredData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
