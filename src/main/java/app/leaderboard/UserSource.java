package app.leaderboard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.PhotoSize;

/**
 * A web image as the sizes it comes in.
 */
public final class UserSource {
    public static final Creator CREATOR = new Creator();

    public final List<PhotoSize> sizes;

    public UserSource(List<PhotoSize> sizes) {
        this.sizes = sizes;
    }

    public static final class Creator {
        /**
         * Reads one size from each object of the array: url, width, height, the type letter and
         * with_padding (1 = on). Entries that are not objects are skipped.
         */
        public UserSource fromJson(JSONArray array) {
            List<PhotoSize> sizes = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject size = array.optJSONObject(i);
                if (size == null) {
                    continue;
                }
                String type = size.optString("type");
                sizes.add(new PhotoSize(size.optString("url"), size.optInt("width"), size.optInt("height"),
                        type.isEmpty() ? '\u0000' : type.charAt(0), size.optInt("with_padding") == 1));
            }
            return new UserSource(sizes);
        }
    }
}
