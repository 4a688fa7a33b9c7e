package app.leaderboard;

import org.json.JSONException;
import org.json.JSONObject;

import serialize.Parcel2;

/**
 * The launch params of a mini-app (the apps.getAppLaunchParams reply), handed to the page as they
 * came. A parcel carries them as JSON text.
 */
public final class LaunchParams extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<LaunchParams> CREATOR = new Parcel2.ParcelableCreator<LaunchParams>() {
        @Override
        public LaunchParams createFromParcel(Parcel2 s) {
            try {
                return new LaunchParams(new JSONObject(s.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public LaunchParams[] newArray(int size) {
            return new LaunchParams[size];
        }
    };

    public final JSONObject json;

    public LaunchParams(JSONObject json) {
        this.json = json;
    }

    @Override
    public void serializeTo(Parcel2 s) {
        s.writeString(json.toString());
    }
}
