// Stand-in for a Play services / Firebase internal (recovered name parcel.ParcelableStub): a request's parcelable with its two optional parts;
// written as two nullable strings.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStub implements Parcelable {

    public final String a;

    public final String b;

    public ParcelableStub(String first, String second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }
}
