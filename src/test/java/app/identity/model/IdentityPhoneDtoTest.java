/*
 * Writes IdentityPhoneDto instances into a Parcel and reads them back through CREATOR. It checks
 * that each comes back equal, with and without its optional ids, and that reading consumes exactly
 * the bytes written.
 */
package app.identity.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityPhoneDtoTest {

    private static IdentityPhoneDto roundTrip(IdentityPhoneDto phone) {
        Parcel parcel = Parcel.obtain();
        phone.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the first byte written.
        parcel.setDataPosition(0);
        IdentityPhoneDto read = IdentityPhoneDto.CREATOR.createFromParcel(parcel);
        // A read position equal to the data size means the reader took every written value and
        // left none over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void phoneCardEntryKeepsItsLabelNumberAndOptionalIdsThroughAParcel() {
        IdentityPhoneDto stored = new IdentityPhoneDto(new IdentityLabelDto("Work", 3), "+70000000000", 12);
        // The null label id and null trailing id cover the optional fields' null path.
        IdentityPhoneDto fresh = new IdentityPhoneDto(new IdentityLabelDto("Custom", null), "+71111111111", null);

        assertEquals(stored, roundTrip(stored));
        assertEquals(fresh, roundTrip(fresh));
    }
}
