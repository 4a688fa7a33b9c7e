/*
 * Model of one mini app or game with two ways in and one way out. Creator.fromJson fills it from
 * an API object. writeToParcel stores it through Parcel2 and Creator.createFromParcel rebuilds it,
 * both in one fixed field order. Icon keeps the icon in several widths and picks one for a
 * requested size. Id, title and type are fixed at construction; every other field is mutable and
 * set afterwards.
 */
package app.leaderboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import serialize.Parcel2;

/** A mini app or game as the apps API hands it: its id, titles, icon sizes, urls and flags. */
public final class ApiApplication extends Parcel2.Parcelable2 {

    /**
     * Shared creator for both parcel reading and JSON parsing; parseJson is a second name for
     * fromJson.
     */
    public static final Creator CREATOR = new Creator();

    public static final class Creator extends Parcel2.Creator<ApiApplication> {
        /** Reads fields in exactly the order writeToParcel writes them. */
        @Override
        public ApiApplication createFromParcel(Parcel2 s) {
            // Java evaluates these arguments left to right, so id, title and type are read in the
            // order writeToParcel wrote them.
            ApiApplication app = new ApiApplication(s.readLong(), s.readString(), s.readString());
            app.name = s.readString();
            app.webViewUrl = s.readString();
            app.trackCode = s.readString();
            app.launchOption = s.readString();
            app.displayOption = s.readString();
            app.navigationOption = s.readString();
            app.styleOption = s.readString();
            app.secondToggleInfo = s.readString();
            app.groupId = s.readLong();
            app.urlSuffixId = s.readLong();
            List<Icon.Image> images = new ArrayList<>();
            // The image count comes first, then a url and a width for each image. A count of zero
            // or below gives an empty icon.
            for (int n = s.readInt(); n > 0; n--) {
                images.add(new Icon.Image(s.readString(), s.readInt()));
            }
            app.icon = new Icon(images);
            app.isInstalled = s.readBoolean();
            app.isOwned = s.readBoolean();
            app.isMobile = s.readBoolean();
            app.isVkConnectEnabled = s.readBoolean();
            app.disabled = s.readBoolean();
            app.hasFirstToggle = s.readBoolean();
            app.showOptionalAction = s.readBoolean();
            app.hasProfileButton = s.readBoolean();
            app.favorite = s.readBoolean();
            app.bannerIds = s.readList();
            app.interstitialIds = s.readList();
            app.rewardedIds = s.readList();
            // flag and shown are not in the parcel, so a rebuilt instance has both false.
            return app;
        }

        @Override
        public Object[] newArray(int size) {
            return new ApiApplication[size];
        }

        /** One app object of an apps.get-style response; an object without "id" fails. */
        public ApiApplication fromJson(JSONObject json) throws JSONException {
            // A missing title becomes an empty string and is also the fallback for name. A missing
            // type becomes empty, which isGame treats as a mini app.
            String title = json.optString("title", "");
            ApiApplication app = new ApiApplication(json.getLong("id"), title, json.optString("type", ""));
            app.name = json.optString("name", title);
            // The string fields below are null when their key is absent, the numbers 0 and the
            // flags false. Only a missing id makes parsing fail.
            app.webViewUrl = json.optString("webview_url", null);
            app.trackCode = json.optString("track_code", null);
            app.launchOption = json.optString("launch_option", null);
            app.displayOption = json.optString("display_option", null);
            app.navigationOption = json.optString("navigation_option", null);
            app.styleOption = json.optString("style_option", null);
            app.secondToggleInfo = json.optString("second_toggle_info", null);
            app.groupId = json.optLong("author_group_id");
            app.urlSuffixId = json.optLong("url_suffix_id");
            List<Icon.Image> images = new ArrayList<>();
            // Any key of the exact form icon_<digits> is an icon size. For example, icon_75 adds
            // an image 75 wide whose url is that key's string value. getImageForWidth chooses by
            // width alone, so the order keys arrive in does not matter.
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.matches("icon_\\d+")) {
                    images.add(new Icon.Image(json.getString(key), Integer.parseInt(key.substring(5))));
                }
            }
            app.icon = new Icon(images);
            app.isInstalled = json.optBoolean("is_installed");
            app.isOwned = json.optBoolean("is_owned");
            app.isMobile = json.optBoolean("is_mobile");
            app.isVkConnectEnabled = json.optBoolean("is_vk_connect_enabled");
            app.disabled = json.optBoolean("disabled");
            app.hasFirstToggle = json.optBoolean("has_first_toggle");
            app.showOptionalAction = json.optBoolean("show_optional_action");
            app.hasProfileButton = json.optBoolean("has_profile_button");
            app.favorite = json.optBoolean("is_favorite");
            app.bannerIds = ids(json.optJSONArray("banner_ids"));
            app.interstitialIds = ids(json.optJSONArray("interstitial_ids"));
            app.rewardedIds = ids(json.optJSONArray("rewarded_ids"));
            return app;
        }

        public ApiApplication parseJson(JSONObject json) throws JSONException {
            return fromJson(json);
        }

        private static List<Integer> ids(JSONArray array) throws JSONException {
            List<Integer> ids = new ArrayList<>();
            // A null array ends the loop at once, giving an empty list rather than null. An
            // element that cannot be read as an int throws JSONException.
            for (int i = 0; array != null && i < array.length(); i++) {
                ids.add(array.getInt(i));
            }
            return ids;
        }
    }

    /** The icon in the sizes the server has. */
    public static final class Icon {
        public static final class Image {
            public final String url;
            public final int width;

            public Image(String url, int width) {
                this.url = url;
                this.width = width;
            }
        }

        public final List<Image> images;

        public Icon(List<Image> images) {
            this.images = images;
        }

        /** The narrowest image at least width wide, else the widest; an image with no url when there is none. */
        public Image getImageForWidth(int width) {
            Image best = null;
            for (Image image : images) {
                // While the best so far is narrower than width, any wider image replaces it. Once
                // it reaches width, only a narrower image that still reaches width does. Example:
                // widths 50, 100, 200 with width 80 go 50 then 100, and 200 is refused, giving
                // 100. With width 300 the result is 200.
                if (best == null || (best.width < width ? image.width > best.width : image.width >= width && image.width < best.width)) {
                    best = image;
                }
            }
            // An empty list gives a placeholder with a null url and width 0, never null.
            return best != null ? best : new Image(null, 0);
        }
    }

    public final long id;
    public final String title;
    /** "game" for games; anything else is a mini app. */
    public final String type;
    public String name;
    /**
     * Starts empty so a new instance always has an icon; both readers replace it.
     */
    public Icon icon = new Icon(new ArrayList<>());
    public String webViewUrl;
    public String trackCode;
    public String launchOption;
    public String displayOption;
    public String navigationOption;
    public String styleOption;
    public String secondToggleInfo;
    /**
     * Read from author_group_id; 0 when absent.
     */
    public long groupId;
    public long urlSuffixId;
    public boolean isInstalled;
    public boolean isOwned;
    public boolean isMobile;
    public boolean isVkConnectEnabled;
    public boolean disabled;
    public boolean hasFirstToggle;
    public boolean showOptionalAction;
    public boolean hasProfileButton;
    public boolean favorite;
    public List<Integer> bannerIds;
    public List<Integer> interstitialIds;
    public List<Integer> rewardedIds;
    /** Set while this session runs; not written to the parcel. */
    public boolean flag;
    public boolean shown;

    public ApiApplication(long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public boolean isGame() {
        return "game".equals(type);
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    /**
     * Only the exact display_option "fullscreen" counts; null or any other value does not.
     */
    public boolean isFullscreen() {
        return "fullscreen".equals(displayOption);
    }

    /**
     * Inverse of the disabled flag, so a missing disabled key in the JSON means available.
     */
    public boolean isAvailable() {
        return !disabled;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        // This order is the parcel format. createFromParcel reads in the same order, so a field
        // added, removed or moved here must change there too.
        s.writeLong(id);
        s.writeString(title);
        s.writeString(type);
        s.writeString(name);
        s.writeString(webViewUrl);
        s.writeString(trackCode);
        s.writeString(launchOption);
        s.writeString(displayOption);
        s.writeString(navigationOption);
        s.writeString(styleOption);
        s.writeString(secondToggleInfo);
        s.writeLong(groupId);
        s.writeLong(urlSuffixId);
        // The count goes before the images so the reader knows how many url/width pairs follow.
        s.writeInt(icon.images.size());
        for (Icon.Image image : icon.images) {
            s.writeString(image.url);
            s.writeInt(image.width);
        }
        s.writeBoolean(isInstalled);
        s.writeBoolean(isOwned);
        s.writeBoolean(isMobile);
        s.writeBoolean(isVkConnectEnabled);
        s.writeBoolean(disabled);
        s.writeBoolean(hasFirstToggle);
        s.writeBoolean(showOptionalAction);
        s.writeBoolean(hasProfileButton);
        s.writeBoolean(favorite);
        s.writeList(bannerIds);
        s.writeList(interstitialIds);
        s.writeList(rewardedIds);
    }
}
