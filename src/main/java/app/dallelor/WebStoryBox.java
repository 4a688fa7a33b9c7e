/*
 * Turns a story JSON object into an immutable WebStoryBox and moves boxes through Parcel2. A box
 * holds a background type, an optional camera type, a url or blob, a locked flag, an optional
 * attachment, a sticker list and optional service info. fromJson validates as it goes and throws
 * JSONException on the first unsupported sticker type, content type, clickable-zone action or
 * attachment type, so one bad entry rejects the whole box. The parcel form written by
 * writeToParcel and read back by CREATOR leaves out serviceInfo, so a box read from a parcel has
 * null serviceInfo.
 */
package app.dallelor;

import collections.ArrayUtils;

import collections.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core2.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ApiCall;

import ui.webaction.WebAction;

import ui.webaction.WebActionFactory;

import app.font.Intrinsics;

import parcel.Parcel2;

public final class WebStoryBox extends Parcel2.Parcelable2 {
    /**
     * Reads in writeToParcel's order: background type, camera type, url, blob, locked flag,
     * attachment, then the sticker list. The list is read with WebSticker's class loader, and null
     * is passed for serviceInfo.
     */
    public static final Parcel2.ParcelableCreator<WebStoryBox> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public WebStoryBox createFromParcel(Parcel2 parcel) {
            String backgroundType = parcel.readString();
            Intrinsics.checkNotNull(backgroundType);
            String cameraType = parcel.readString();
            String url = parcel.readString();
            String blob = parcel.readString();
            boolean locked = parcel.readBoolean();
            WebStoryAttachment webStoryAttachment = (WebStoryAttachment) parcel.readParcelable(WebStoryAttachment.class.getClassLoader());
            ClassLoader classLoader = WebSticker.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            ArrayList stickers = parcel.readArrayList(classLoader);
            return new WebStoryBox(backgroundType, cameraType, url, blob, locked, webStoryAttachment, stickers, null);
        }

        @Override
        public WebStoryBox[] newArray(int size) {
            return new WebStoryBox[size];
        }
    };
    public final String backgroundType;
    public final String blob;
    public final String cameraType;
    public final boolean locked;
    /**
     * When built by fromJson, this is null if the JSON had no stickers array. Otherwise it is a
     * list, which is empty if the array was empty or held no objects.
     */
    public final List<WebSticker> stickers;
    public final WebStoryAttachment webStoryAttachment;
    public final WebServiceInfo serviceInfo;
    public final String url;

    /**
     * Parses in a fixed order: background, simple fields, stickers, then the url/blob rule,
     * attachment and service info. Because stickers come first, a bad sticker is reported even
     * when the url/blob rule would also fail.
     */
    public static final WebStoryBox fromJson(JSONObject json) throws JSONException {
        String backgroundType;
        List<WebSticker> stickers;
        String rawBackgroundType = json.optString("background_type");
        // optString returns "" for a missing key, so a missing or empty background_type becomes
        // "none". For example, {} gives "none", which then needs neither url nor blob.
        if (rawBackgroundType.length() == 0) {
            backgroundType = "none";
        } else {
            backgroundType = rawBackgroundType;
        }
        // Passing null as the fallback keeps absent keys null rather than empty strings, and the
        // url/blob checks below rely on that.
        String cameraType = json.optString("camera_type", null);
        String url = json.optString("url", null);
        String blob = json.optString("blob", null);
        boolean locked = json.optBoolean("locked", false);
        JSONArray stickersJson = json.optJSONArray("stickers");
        if (stickersJson != null) {
            ArrayList<WebSticker> parsedStickers = new ArrayList<>(stickersJson.length());
            int length = stickersJson.length();
            for (int i = 0; i < length; i++) {
                // Array entries that are not objects are skipped silently. sticker_type and
                // sticker are required keys: getString and getJSONObject throw JSONException when
                // they are missing.
                JSONObject item = stickersJson.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String stickerType = item.getString("sticker_type");
                JSONObject stickerJson = item.getJSONObject("sticker");
                if (Intrinsics.areEqual(stickerType, "renderable")) {
                    String contentType = stickerJson.getString("content_type");
                    String stickerUrl = stickerJson.optString("url", null);
                    String stickerBlob = stickerJson.optString("blob", null);
                    JSONObject transformJson = stickerJson.optJSONObject("transform");
                    WebTransform transform;
                    if (transformJson != null) {
                        transform = WebTransform.fromJson(transformJson);
                    } else {
                        // Both sticker branches build this same default transform when the sticker
                        // has no transform object.
                        transform = new WebTransform(0, 0.0f, 0.0f, null, null, 31);
                    }
                    JSONArray zonesJson = stickerJson.optJSONArray("clickable_zones");
                    List<WebClickableZone> clickableZones;
                    if (zonesJson != null) {
                        ArrayList<WebClickableZone> parsedZones = new ArrayList<>(zonesJson.length());
                        int zoneCount = zonesJson.length();
                        for (int j = 0; j < zoneCount; j++) {
                            JSONObject zoneJson = zonesJson.optJSONObject(j);
                            if (zoneJson == null) {
                                continue;
                            }
                            // Each zone's action_type must map to a supported AppRight. An unknown
                            // or unsupported name throws and rejects the whole box, not just this
                            // zone.
                            String actionType = zoneJson.getString("action_type");
                            AppRight.Companion companion = AppRight.Companion;
                            AppRight right = companion.fromTypeName(actionType);
                            if (!(right != null && right.isSupported())) {
                                throw new JSONException("Not supported action for clickable zone " + actionType);
                            }
                            WebAction action = WebActionFactory.fromJson(zoneJson);
                            JSONArray areaJson = zoneJson.optJSONArray("clickable_area");
                            ArrayList<WebClickablePoint> area;
                            if (areaJson != null) {
                                area = new ArrayList<>(areaJson.length());
                                int pointCount = areaJson.length();
                                for (int k = 0; k < pointCount; k++) {
                                    JSONObject pointJson = areaJson.optJSONObject(k);
                                    if (pointJson != null) {
                                        // Points that are not objects are dropped, and x and y are
                                        // read with 0 passed as the fallback.
                                        area.add(new WebClickablePoint(ApiCall.getInt(pointJson, "x", 0), ApiCall.getInt(pointJson, "y", 0)));
                                    }
                                }
                            } else {
                                // A zone with no clickable_area keeps a null area rather than an
                                // empty list.
                                area = null;
                            }
                            parsedZones.add(new WebClickableZone(actionType, action, area));
                        }
                        clickableZones = CollectionUtils.toUnmodifiableList(parsedZones);
                    } else {
                        clickableZones = null;
                    }
                    // Only the image and gif content types are accepted; any other throws. The
                    // check runs after the zones are parsed, so a zone error is reported first.
                    if (ArrayUtils.contains(new String[]{"image", "gif"}, contentType)) {
                        // A renderable sticker without can_delete is deletable by default.
                        boolean canDelete = stickerJson.optBoolean("can_delete", true);
                        int width = stickerJson.optInt("original_width", -1);
                        // -1 marks an absent size: a missing original_width gives -1 and then
                        // null, and an explicit -1 in the JSON is treated the same way. Height
                        // follows the same rule.
                        Integer originalWidth = width == -1 ? null : Integer.valueOf(width);
                        int height = stickerJson.optInt("original_height", -1);
                        Integer originalHeight = height == -1 ? null : Integer.valueOf(height);
                        // An empty zone list is stored as null
                        if (clickableZones != null) {
                            if (!clickableZones.isEmpty()) {
                                parsedStickers.add(new WebRenderableSticker(contentType, stickerUrl, stickerBlob, transform, clickableZones, originalWidth, originalHeight, canDelete));
                            } else {
                                parsedStickers.add(new WebRenderableSticker(contentType, stickerUrl, stickerBlob, transform, null, originalWidth, originalHeight, canDelete));
                            }
                        } else {
                            parsedStickers.add(new WebRenderableSticker(contentType, stickerUrl, stickerBlob, transform, null, originalWidth, originalHeight, canDelete));
                        }
                    } else {
                        throw new JSONException("Not supported content_type " + contentType);
                    }
                } else if (Intrinsics.areEqual(stickerType, "native")) {
                    // Native stickers build their action from the sticker object itself and carry
                    // no content type, zones or size; can_delete again defaults to true.
                    String actionType = stickerJson.getString("action_type");
                    WebAction action = WebActionFactory.fromJson(stickerJson);
                    JSONObject transformJson = stickerJson.optJSONObject("transform");
                    WebTransform transform;
                    if (transformJson != null) {
                        transform = WebTransform.fromJson(transformJson);
                    } else {
                        transform = new WebTransform(0, 0.0f, 0.0f, null, null, 31);
                    }
                    parsedStickers.add(new WebNativeSticker(actionType, action, transform, stickerJson.optBoolean("can_delete", true)));
                } else {
                    // Any sticker_type other than renderable or native rejects the whole box.
                    throw new JSONException("sticker type " + stickerType + " not supported");
                }
            }
            // An absent stickers array gives null, while a present array gives a list even when it
            // is empty, so callers can tell the two cases apart.
            stickers = CollectionUtils.toUnmodifiableList(parsedStickers);
        } else {
            stickers = null;
        }
        // url and blob are mutually exclusive, and any background other than "none" needs one of
        // them. For example, background_type "image" with neither throws, while "none" with
        // neither passes.
        if (url != null && blob != null) {
            throw new JSONException("You can't pass url and blob immediately");
        } else if (url != null || blob != null || Intrinsics.areEqual(backgroundType, "none")) {
            WebStoryAttachment webStoryAttachment = null;
            JSONObject attachmentJson = json.optJSONObject("attachment");
            if (attachmentJson != null) {
                String text = attachmentJson.getString("text");
                String type = attachmentJson.getString("type");
                // text and type are required keys, and type must be url, audio, video or photo.
                if (AppUtils.setOf(new String[]{"url", "audio", "video", "photo"}).contains(type)) {
                    String attachmentUrl = attachmentJson.optString("url", null);
                    // 0 serves as the missing value here: an absent or zero owner_id, and likewise
                    // id, is stored as null.
                    long ownerIdValue = attachmentJson.optLong("owner_id", 0L);
                    Long ownerId;
                    if (ownerIdValue == 0L) {
                        ownerId = null;
                    } else {
                        ownerId = Long.valueOf(ownerIdValue);
                    }
                    int idValue = attachmentJson.optInt("id", 0);
                    Integer attachmentId = null;
                    if (idValue != 0) {
                        attachmentId = Integer.valueOf(idValue);
                    }
                    String accessKey = attachmentJson.optString("access_key", null);
                    webStoryAttachment = new WebStoryAttachment(text, type, attachmentUrl, ownerId, attachmentId, accessKey);
                } else {
                    throw new JSONException("Attachment type not supported " + type);
                }
            }
            WebServiceInfo webServiceInfo = null;
            JSONObject serviceInfoJson = json.optJSONObject("service_info");
            if (serviceInfoJson != null) {
                // A missing or empty mask_id is stored as null, and a missing open_text_editor
                // reads as false.
                String maskId = serviceInfoJson.optString("mask_id");
                if (maskId.length() == 0) {
                    maskId = null;
                }
                webServiceInfo = new WebServiceInfo(maskId, ApiCall.getIntOrNull(serviceInfoJson, "user_id_birthday"), serviceInfoJson.optBoolean("open_text_editor"), ApiCall.getIntOrNull(serviceInfoJson, "situational_suggest_id"), ApiCall.getBooleanOrNull(serviceInfoJson, "is_favorite"));
            }
            return new WebStoryBox(backgroundType, cameraType, url, blob, locked, webStoryAttachment, stickers, webServiceInfo);
        } else {
            throw new JSONException("Background type " + backgroundType + " require url or blob");
        }
    }

    @Override
    public void writeToParcel(Parcel2 parcel) throws IOException {
        // Each write here must match one read in createFromParcel, in the same order.
        parcel.writeString(this.backgroundType);
        parcel.writeString(this.cameraType);
        parcel.writeString(this.url);
        parcel.writeString(this.blob);
        // locked goes out as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.locked ? (byte) 1 : 0);
        parcel.writeParcelable(this.webStoryAttachment);
        parcel.writeList(this.stickers);
    }

    public WebStoryBox(String backgroundType, String cameraType, String url, String blob, boolean locked, WebStoryAttachment webStoryAttachment, List<? extends WebSticker> stickers, WebServiceInfo serviceInfo) {
        this.backgroundType = backgroundType;
        this.cameraType = cameraType;
        this.url = url;
        this.blob = blob;
        this.locked = locked;
        this.webStoryAttachment = webStoryAttachment;
        // Unchecked cast from the wildcard list type; the list reference is stored as given, not
        // copied.
        this.stickers = (List<WebSticker>) stickers;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public String toString() {
        String backgroundType = this.backgroundType;
        String cameraType = this.cameraType;
        String url = this.url;
        String blob = this.blob;
        boolean locked = this.locked;
        WebStoryAttachment webStoryAttachment = this.webStoryAttachment;
        List<WebSticker> stickers = this.stickers;
        WebServiceInfo serviceInfo = this.serviceInfo;
        return "WebStoryBox(backgroundType=" + backgroundType + ", cameraType=" + cameraType + ", url=" + url + ", blob=" + blob + ", locked=" + locked + ", webStoryAttachment=" + webStoryAttachment + ", stickers=" + stickers + ", serviceInfo=" + serviceInfo + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebStoryBox)) {
            return false;
        }
        WebStoryBox other = (WebStoryBox) obj;
        // Compares all eight fields, serviceInfo included: locked by value and the rest pairwise.
        return Intrinsics.areEqual(this.backgroundType, other.backgroundType) && Intrinsics.areEqual(this.cameraType, other.cameraType) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.blob, other.blob) && this.locked == other.locked && Intrinsics.areEqual(this.webStoryAttachment, other.webStoryAttachment) && Intrinsics.areEqual(this.stickers, other.stickers) && Intrinsics.areEqual(this.serviceInfo, other.serviceInfo);
    }

    @Override
    public int hashCode() {
        // backgroundType is hashed without a null check, so it must be non-null; every other
        // reference field counts as 0 when null.
        int backgroundTypeHash = this.backgroundType.hashCode();
        String cameraType = this.cameraType;
        int serviceInfoHash = 0;
        int cameraTypeHash = cameraType == null ? 0 : cameraType.hashCode();
        String url = this.url;
        int urlHash = url == null ? 0 : url.hashCode();
        String blob = this.blob;
        int blobHash = blob == null ? 0 : blob.hashCode();
        boolean locked = this.locked;
        // These steps leave lockedValue equal to locked, so the flag contributes 1 when true and 0
        // when false.
        boolean lockedValue = true;
        if (!locked) {
            lockedValue = locked;
        }
        int lockedHash = lockedValue ? 1 : 0;
        WebStoryAttachment webStoryAttachment = this.webStoryAttachment;
        int attachmentHash = webStoryAttachment == null ? 0 : webStoryAttachment.hashCode();
        List<WebSticker> stickers = this.stickers;
        int stickersHash = stickers == null ? 0 : stickers.hashCode();
        WebServiceInfo serviceInfo = this.serviceInfo;
        if (serviceInfo != null) {
            serviceInfoHash = serviceInfo.hashCode();
        }
        // Folds the eight hashes with multiplier 31 in field order, wrapping on overflow. For
        // example, with only backgroundType set (hash h) and locked false, the result is h·31^7.
        return (((((((((((((backgroundTypeHash * 31) + cameraTypeHash) * 31) + urlHash) * 31) + blobHash) * 31) + lockedHash) * 31) + attachmentHash) * 31) + stickersHash) * 31) + serviceInfoHash;
    }
}
