package app.verification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a phone verification screen shows and checks: the phone, the session id of the check and
 * whether the check signs in (else it signs up). Handed to the screen in its arguments Bundle.
 */
public abstract class VerificationScreenData extends app.auth.verification.AuthData implements Parcelable {
    public final String phone;
    public final boolean isAuth;

    protected VerificationScreenData(String phone, String sid, boolean isAuth) {
        super(phone);
        this.c = sid;
        this.phone = phone;
        this.isAuth = isAuth;
    }

    public String getPhone() {
        return phone;
    }

    /** The session id of the check: the phone check's answer replaces it (c). */
    public String getSid() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(getSid());
        dest.writeInt(isAuth ? 1 : 0);
    }

    /** Screen data whose phone comes already formatted for display (the libverify screen shows it as is). */
    public abstract static class Prefilled extends VerificationScreenData {
        public final String formattedPhone;

        protected Prefilled(String phone, String sid, boolean isAuth, String formattedPhone) {
            super(phone, sid, isAuth);
            this.formattedPhone = formattedPhone;
        }
    }
}
