/*
 * Parcelable pair of an account profile type and a direct-login flag, with a mask-driven
 * constructor that fills in defaults, so the no-argument form yields NORMAL and false. Parceling
 * writes the type by name and the flag as an int, and the creator reads them back in that order.
 */
package auth4;

import android.os.Parcel;
import android.os.Parcelable;

import accounts.AccountProfileType;
import app.font.Intrinsics;
import kotlinx.parcelize.Parcelize;

@Parcelize
public final class AuthTarget implements Parcelable {
    public final AccountProfileType accountProfileType;
    public final boolean isDirectLogin;
    
    public AuthTarget(AccountProfileType accountProfileType, boolean isDirectLogin) {
        Intrinsics.checkNotNullParameter(accountProfileType, "accountProfileType");
        this.accountProfileType = accountProfileType;
        this.isDirectLogin = isDirectLogin;
    }
    
    // Bits of the mask select the defaults for the corresponding arguments
    public AuthTarget(AccountProfileType t, boolean u, int marker) {
        // Bit value 1 replaces t with NORMAL and bit value 2 replaces u with false; for example
        // marker 2 keeps the given type but forces isDirectLogin to false, while unset bits pass
        // the arguments through.
        this(((marker & 1) != 0) ? AccountProfileType.NORMAL : t,
                ((marker & 2) != 0) ? false : u);
    }
    
    public AuthTarget() {
        // Marker 3 sets both bits, so the null type is replaced by NORMAL before the two-argument
        // constructor runs.
        this(null, false, 3);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public String toString() {
        return "AuthTarget(accountProfileType=" + this.accountProfileType + ", isDirectLogin=" + this.isDirectLogin + ')';
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AuthTarget))
            return false;
        
        AuthTarget o = (AuthTarget) other;
        return this.accountProfileType == o.accountProfileType
                && this.isDirectLogin == o.isDirectLogin;
    }
    
    @Override
    public int hashCode() {
        return this.accountProfileType.hashCode() * 31
                + (this.isDirectLogin ? 1 : 0);
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The name string goes first and the 1-or-0 int second, mirroring the read order in
        // createFromParcel.
        out.writeString(this.accountProfileType.name());
        out.writeInt(this.isDirectLogin ? 1 : 0);
    }
    
    public static final class AuthTargetCreator implements Parcelable.Creator<AuthTarget> {
        public AuthTarget createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads back as true, and the type is rebuilt from its stored name
            // through valueOf.
            return new AuthTarget(AccountProfileType.valueOf(parcel.readString()), (parcel.readInt() != 0));
        }
        
        public AuthTarget[] newArray(final int n) {
            return new AuthTarget[n];
        }
    }
    
    public static final Parcelable.Creator<AuthTarget> CREATOR = new AuthTargetCreator();
}
