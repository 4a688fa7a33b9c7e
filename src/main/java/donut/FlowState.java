package donut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One donut level of a group (GroupDonutDescription.Enabled's levels): parcelled with the description; its callers read no field.
 */
public final class FlowState implements Parcelable {
    public static final Parcelable.Creator<FlowState> CREATOR = new Parcelable.Creator<FlowState>() {
        @Override
        public FlowState createFromParcel(Parcel parcel) {
            return new FlowState();
        }

        @Override
        public FlowState[] newArray(int size) {
            return new FlowState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
