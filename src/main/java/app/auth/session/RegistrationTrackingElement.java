/*
 * Name-value pair for registration analytics that can be parceled through Parcel2. The name is
 * written as its enum ordinal, followed by the value string, and the creator reads them back in
 * that order.
 */
package app.auth.session;

import java.io.IOException;

import auth.AnalyticsEvent;
import app.font.Intrinsics;
import serialize.Parcel2;

public final class RegistrationTrackingElement extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<RegistrationTrackingElement> CREATOR = new Parcel2.ParcelableCreator<RegistrationTrackingElement>() {
        @Override
        public RegistrationTrackingElement createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The stored ordinal indexes the current enum constants, so reordering them changes
            // which name an old parcel decodes to, and an out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            AnalyticsEvent.Builder elementName = AnalyticsEvent.Builder.values()[s.readInt()];
            String readString = s.readString();
            // A null string fails here, since value must never be null.
            Intrinsics.checkNotNull(readString);
            return new RegistrationTrackingElement(elementName, readString);
        }

        @Override
        public RegistrationTrackingElement[] newArray(int i) {
            return new RegistrationTrackingElement[i];
        }
    };

    public final AnalyticsEvent.Builder name;
    public final String value;

    public RegistrationTrackingElement(AnalyticsEvent.Builder name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeTo(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeInt(this.name.ordinal());
        s.writeString(this.value);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationTrackingElement)) {
            return false;
        }
        RegistrationTrackingElement registrationTrackingElement = (RegistrationTrackingElement) other;
        return this.name == registrationTrackingElement.name && Intrinsics.areEqual(this.value, registrationTrackingElement.value);
    }

    public int hashCode() {
        // Combines both fields that equals compares (31 times the name's hash plus the value's
        // hash), so equal elements hash alike.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public String toString() {
        AnalyticsEvent.Builder elementName = this.name;
        String str = this.value;
        StringBuilder sb = new StringBuilder("RegistrationTrackingElement(name=");
        sb.append(elementName);
        sb.append(", value=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
