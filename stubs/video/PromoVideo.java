// Stand-in for the superapp API SDK's DTO of an app's promo video ("promo_video") (recovered name video.PromoVideo): the SDK's DTOs can't be had; this
// one carries no fields and parcels as nothing, so the DTOs holding it can be built, compared and parcelled.
package video;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoVideo implements Parcelable {

    public static final Parcelable.Creator<PromoVideo> CREATOR = new Parcelable.Creator<PromoVideo>() {
        @Override
        public PromoVideo createFromParcel(Parcel parcel) {
            return new PromoVideo();
        }

        @Override
        public PromoVideo[] newArray(int size) {
            return new PromoVideo[size];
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
