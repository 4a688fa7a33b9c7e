// Stand-in for the sign-in SDK's fast-login third button setting (recovered name buttons.TertiaryButtonConfig):
// whether the button under "continue" shows and its text; DEFAULT hides it. Kept in the screen's saved state.
package buttons;

import android.os.Parcel;
import android.os.Parcelable;

public final class TertiaryButtonConfig implements Parcelable {

    public static final TertiaryButtonConfig DEFAULT = new TertiaryButtonConfig(false, 0);

    public static final Parcelable.Creator<TertiaryButtonConfig> CREATOR = new Parcelable.Creator<TertiaryButtonConfig>() {
        @Override
        public TertiaryButtonConfig createFromParcel(Parcel source) {
            return new TertiaryButtonConfig(source.readInt() != 0, source.readInt());
        }

        @Override
        public TertiaryButtonConfig[] newArray(int size) {
            return new TertiaryButtonConfig[size];
        }
    };

    public final boolean isVisible;

    /** The button's text (a string resource; 0: none). */
    public final int textResId;

    public TertiaryButtonConfig(boolean isVisible, int textResId) {
        this.isVisible = isVisible;
        this.textResId = textResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isVisible ? 1 : 0);
        dest.writeInt(textResId);
    }
}
