/*
 * Carries one provider user between the fast-login screen and the silent auth, as a parcel or in
 * memory. writeToParcel writes the 17 fields in constructor order, and CREATOR reads them back in
 * that same order, so the two must change together. The masked constructor fills defaults and then
 * hands off to the full one. equals and hashCode cover every field, while toString prints only
 * five of them.
 */
package app.auth.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.dto.common.id.UserId;

import java.util.List;
import java.util.Objects;

import silentauth.SilentTokenProviderInfo;

/**
 * A user a provider app offers for silent sign-in (the fast-login list's entry): the user id, the
 * silent token and its uuid, the names and photos shown, and the provider package and app id the
 * silent auth goes through (SilentAuthRouter.startSilentAuth reads provider and appId). The 17
 * fields are in the order of the callers' constructor call. It travels in parcels (the fast-login
 * screen's saved users) and two entries with the same fields are equal.
 */
public final class ProviderInfo implements Parcelable {

    /**
     * Each read here must match, one for one, the write at the same position in writeToParcel, or
     * every later field is read from the wrong bytes.
     */
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new Parcelable.Creator<ProviderInfo>() {
        @Override
        public ProviderInfo createFromParcel(Parcel source) {
            // This loader is for the three readValue calls (extras, appId, userInfo); userId uses
            // UserId's own loader instead.
            ClassLoader loader = ProviderInfo.class.getClassLoader();
            // readValue gives back null for a null that was written, so the Integer cast keeps
            // appId nullable. The List cast is unchecked and trusts the writer's order.
            return new ProviderInfo(source.readParcelable(UserId.class.getClassLoader()), source.readString(),
                    source.readString(), source.readLong(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readValue(loader), source.readInt(), source.readString(), (Integer) source.readValue(loader),
                    (List<SilentTokenProviderInfo>) source.readValue(loader), source.readInt());
        }

        @Override
        public ProviderInfo[] newArray(int size) {
            // The array comes back with every slot null; the Parcelable machinery fills it.
            return new ProviderInfo[size];
        }
    };

    public final UserId userId;
    public final String uuid;
    public final String token;
    public final long expireTime;
    public final String firstName;
    public final String photo50;
    public final String photo100;
    public final String photo200;
    public final String lastName;
    public final String phone;
    public final String serviceInfo;
    /**
     * Written with writeValue, so it must be null or a type Parcel.writeValue supports; otherwise
     * writeToParcel throws.
     */
    public final Object extras;
    public final int weight;
    /** The package of the provider app the silent token comes from (null: not got over IPC). */
    public final String provider;
    /** The provider's app id (null: none). */
    public final Integer appId;
    /** The provider's users the ask-password screen offers (SilentTokenAskPasswordData's list). */
    public final List<SilentTokenProviderInfo> userInfo;
    public final int extraFlags;

    public ProviderInfo(UserId userId, String uuid, String token, long expireTime, String firstName, String photo50,
            String photo100, String photo200, String lastName, String phone, String serviceInfo, Object extras,
            int weight, String provider, Integer appId, List<SilentTokenProviderInfo> userInfo, int extraFlags) {
        this.userId = userId;
        this.uuid = uuid;
        this.token = token;
        this.expireTime = expireTime;
        this.firstName = firstName;
        this.photo50 = photo50;
        this.photo100 = photo100;
        this.photo200 = photo200;
        this.lastName = lastName;
        this.phone = phone;
        this.serviceInfo = serviceInfo;
        this.extras = extras;
        this.weight = weight;
        this.provider = provider;
        this.appId = appId;
        this.userInfo = userInfo;
        this.extraFlags = extraFlags;
    }

    /** The Kotlin default-argument constructor: a set bit i (from 0) takes field i+1's default (null or 0). */
    public ProviderInfo(UserId userId, String uuid, String token, long expireTime, String firstName, String photo50,
            String photo100, String photo200, String lastName, String phone, String serviceInfo, Object extras,
            int weight, String provider, Integer appId, List<SilentTokenProviderInfo> userInfo, int extraFlags, int mask) {
        // Example: a mask of 32 | 4096 (bits 5 and 12) gives photo50 = null and weight = 0 and
        // keeps every other argument. No bit is read for userId, uuid, token, expireTime,
        // firstName or lastName (bits 0 to 4 and 8), so those are always taken as passed.
        this(userId, uuid, token, expireTime, firstName,
                (mask & (1 << 5)) != 0 ? null : photo50,
                (mask & (1 << 6)) != 0 ? null : photo100,
                (mask & (1 << 7)) != 0 ? null : photo200,
                lastName,
                (mask & (1 << 9)) != 0 ? null : phone,
                (mask & (1 << 10)) != 0 ? null : serviceInfo,
                (mask & (1 << 11)) != 0 ? null : extras,
                (mask & (1 << 12)) != 0 ? 0 : weight,
                (mask & (1 << 13)) != 0 ? null : provider,
                (mask & (1 << 14)) != 0 ? null : appId,
                (mask & (1 << 15)) != 0 ? null : userInfo,
                (mask & (1 << 16)) != 0 ? 0 : extraFlags);
    }

    @Override
    public int describeContents() {
        // Returns 0, so the flattened contents are reported as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also writes the class name, which readParcelable needs in order to
        // rebuild the UserId with the given loader.
        dest.writeParcelable(userId, flags);
        dest.writeString(uuid);
        dest.writeString(token);
        // The long sits fourth, between the two strings, and must be read with readLong at the
        // same position.
        dest.writeLong(expireTime);
        dest.writeString(firstName);
        dest.writeString(photo50);
        dest.writeString(photo100);
        dest.writeString(photo200);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(serviceInfo);
        dest.writeValue(extras);
        dest.writeInt(weight);
        dest.writeString(provider);
        // writeValue is used rather than writeInt so that a null appId can be told apart from 0
        // when read back.
        dest.writeValue(appId);
        // The list is written as a tagged value, so its elements must also be types
        // Parcel.writeValue can write.
        dest.writeValue(userInfo);
        dest.writeInt(extraFlags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderInfo)) return false;
        ProviderInfo that = (ProviderInfo) other;
        // The primitives expireTime, weight and extraFlags compare with ==; userInfo compares
        // element by element through List.equals.
        return Objects.equals(userId, that.userId) && Objects.equals(uuid, that.uuid) && Objects.equals(token, that.token)
                && expireTime == that.expireTime && Objects.equals(firstName, that.firstName)
                && Objects.equals(photo50, that.photo50) && Objects.equals(photo100, that.photo100)
                && Objects.equals(photo200, that.photo200) && Objects.equals(lastName, that.lastName)
                && Objects.equals(phone, that.phone) && Objects.equals(serviceInfo, that.serviceInfo)
                && Objects.equals(extras, that.extras) && weight == that.weight && Objects.equals(provider, that.provider)
                && Objects.equals(appId, that.appId) && Objects.equals(userInfo, that.userInfo)
                && extraFlags == that.extraFlags;
    }

    @Override
    public int hashCode() {
        // Hashes the same 17 fields that equals compares, so equal entries hash alike; the
        // primitives are boxed by Objects.hash.
        return Objects.hash(userId, uuid, token, expireTime, firstName, photo50, photo100, photo200, lastName, phone,
                serviceInfo, extras, weight, provider, appId, userInfo, extraFlags);
    }

    @Override
    public String toString() {
        // The label is SilentAuthInfo and only five fields are shown; token, phone, photos and the
        // rest never appear in the string.
        return "SilentAuthInfo(userId=" + userId + ", uuid=" + uuid + ", firstName=" + firstName + ", lastName=" + lastName
                + ", provider=" + provider + ")";
    }
}
