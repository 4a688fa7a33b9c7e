package app.leaderboard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A web image given in several sizes (a user's photo, an order item's picture). */
public final class UserSource {
    public final List<WebImageSource> images;

    public UserSource(List<WebImageSource> images) {
        this.images = images;
    }

    /** The smallest size at least width wide, else the widest; null when there is none. */
    public WebImageSource getPhoto(int width) {
        WebImageSource best = null;
        for (WebImageSource image : images) {
            if (best == null) {
                best = image;
            } else if (image.width >= width) {
                // a wide enough size beats a narrower one, and a smaller wide enough one
                if (best.width < width || image.width < best.width) {
                    best = image;
                }
            } else if (best.width < width && image.width > best.width) {
                best = image;
            }
        }
        return best;
    }

    public static final JsonCreator CREATOR = new JsonCreator();

    /** Reads the sizes from a JSON array of {url, width, height, type, with_padding}. */
    public static final class JsonCreator {
        public UserSource fromJson(JSONArray array) throws JSONException {
            List<WebImageSource> images = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                String type = json.optString("type");
                images.add(new WebImageSource(json.getString("url"), json.optInt("width"), json.optInt("height"),
                        type.isEmpty() ? (char) 0 : type.charAt(0), json.optInt("with_padding") == 1));
            }
            return new UserSource(images);
        }
    }
}
