package app.auth.profile;

import com.vk.dto.common.id.UserId;

import java.util.List;

import silentauth.SilentTokenProviderInfo;

/**
 * A user a provider app offers for silent sign-in (the fast-login list's entry): the user id, the
 * silent token and its uuid, the names and photos shown, and the provider package and app id the
 * silent auth goes through (SilentAuthRouter.startSilentAuth reads provider and appId). The 17
 * fields are in the order of the callers' constructor call.
 */
public final class ProviderInfo {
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
}
