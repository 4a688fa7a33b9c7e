/*
 * Holds one app record as a set of final fields, almost all nullable, and moves it across Android
 * Parcels. The constructor null-checks only appType and title and stores every argument as given.
 * writeToParcel emits the fields in one fixed sequence, putting a presence int before most
 * nullable non-string values. AppDtoCreator.createFromParcel reads that same sequence back and
 * passes the values to the constructor by position, so the writer, the reader and the
 * constructor's parameter list must change together. equals and hashCode cover every field,
 * toString renders them all, and the nested NotificationBadgeType enum parcels itself by constant
 * name.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.BooleanStringTextHelper;
import account.BooleanTextHelper;
import account.IntTextHelper;
import account.IntegerFirstAppender;
import account.IntegerThirdAppender;
import account.ListTextHelper;
import account.ParcelListHelper;
import app.dispatch.StringBuilderAppender;
import app.widget6.BadgeInfo;
import kotlin.jvm.internal.Intrinsics;
import media.Screenshot;
import app.status.FlagValue;
import kotlinx.parcelize.Parcelize;
import friends.FriendsUseApp;
import video.PromoVideo;
import parcelhelpers.BooleanParcelHelper;
import parcelhelpers.ParcelListWriter;
import dtohelpers.IntParcelHelper;
import dtohelpers.ListIterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor, so no method of this class changes an
 * instance. Lists are kept as the exact references passed in, not copies. If a caller later
 * mutates a mutable list passed as friends, rights, screenshots or preloadAdTypes, what equals,
 * hashCode, toString and writeToParcel see for this object changes too. The class is final, which
 * keeps the instanceof test in equals symmetric.
 */
@Parcelize
public final class AppDto implements Parcelable {
    /**
     * Android's Parcel machinery looks up a public static field named CREATOR on Parcelable
     * classes, so its name and modifiers must stay as they are. AppDtoCreator holds the reading
     * half of the parcel format that writeToParcel produces.
     */
    public static final Parcelable.Creator<AppDto> CREATOR = new AppDtoCreator();

    /**
     * Never null after construction. The constructor rejects null, writeToParcel writes this field
     * first with no presence flag, and hashCode calls appType.hashCode() without a null guard.
     */
    @yb.b_2("type") @NonNull private final AppType appType;
    /**
     * A primitive, so it has no absent state. It goes into the parcel as one bare int right after
     * appType, and zero is an ordinary value here, not a marker.
     */
    @yb.b_2("id") private final int id;
    /**
     * Required like appType. The parcel stores it with writeString, and the reader passes whatever
     * readString returns straight to the constructor. A parcel carrying null in this slot
     * therefore fails at the constructor's title check instead of producing an object.
     */
    @yb.b_2("title") @NonNull private final String title;
    @yb.b_2("author_url") @Nullable private final String authorUrl;
    @yb.b_2("badge") @Nullable private final String badge;
    @yb.b_2("banner_1120") @Nullable private final String banner1120;
    @yb.b_2("banner_560") @Nullable private final String banner560;
    @yb.b_2("catalog_banner") @Nullable private final AuthSessionManager catalogBanner;
    @yb.b_2("catalog_position") @Nullable private final Integer catalogPosition;
    @yb.b_2("description") @Nullable private final String description;
    @yb.b_2("external_browser_url") @Nullable private final String externalBrowserUrl;
    /**
     * Null and empty are distinct. Null travels as a single zero flag and reads back as null,
     * while an empty list reads back as an empty ArrayList. writeToParcel unboxes each element, so
     * a null element throws NullPointerException while writing.
     */
    @yb.b_2("friends") @Nullable private final List<Integer> friends;
    @yb.b_2("genre") @Nullable private final String genre;
    @yb.b_2("genre_id") @Nullable private final Integer genreId;
    @yb.b_2("icon_16") @Nullable private final String icon16;
    @yb.b_2("iframe_settings") @Nullable private final IframeSettings iframeSettings;
    @yb.b_2("install_url") @Nullable private final String installUrl;
    @yb.b_2("international") @Nullable private final Boolean international;
    @yb.b_2("is_in_catalog") @Nullable private final Integer isInCatalog;
    @yb.b_2("is_new") @Nullable private final FlagValue isNew;
    @yb.b_2("leaderboard_type") @Nullable private final LeaderboardType leaderboardType;
    @yb.b_2("members_count") @Nullable private final Integer membersCount;
    @yb.b_2("mobile_controls_type") @Nullable private final Integer mobileControlsType;
    @yb.b_2("mobile_view_support_type") @Nullable private final Integer mobileViewSupportType;
    @yb.b_2("platform_id") @Nullable private final String platformId;
    /**
     * Unlike the other lists this one has no explicit presence flag. Parcel.writeStringList and
     * createStringArrayList encode a null list themselves and accept null elements.
     */
    @yb.b_2("preload_ad_types") @Nullable private final List<String> preloadAdTypes;
    @yb.b_2("promo_video") @Nullable private final PromoVideo promoVideo;
    @yb.b_2("published_date") @Nullable private final Integer publishedDate;
    @yb.b_2("push_enabled") @Nullable private final FlagValue pushEnabled;
    /**
     * Each element parcels through its own writeToParcel and reads back through AppRight.CREATOR.
     * There is no per-element null flag, so a null element fails during writing.
     */
    @yb.b_2("rights") @Nullable private final List<AppRight> rights;
    @yb.b_2("screen_name") @Nullable private final String screenName;
    @yb.b_2("screenshots") @Nullable private final List<Screenshot> screenshots;
    @yb.b_2("section") @Nullable private final String section;

    @yb.b_2("background_loader_color") @Nullable private final String backgroundLoaderColor;
    @yb.b_2("ads_slots") @Nullable private final AdsSlots adsSlots;
    @yb.b_2("app_status") @Nullable private final Integer appStatus;
    @yb.b_2("are_notifications_enabled") @Nullable private final Boolean areNotificationsEnabled;
    @yb.b_2("archive_test_url") @Nullable private final String archiveTestUrl;
    @yb.b_2("author_owner_id") @Nullable private final Integer authorOwnerId;
    @yb.b_2("badge_info") @Nullable private final BadgeInfo badgeInfo;
    @yb.b_2("can_cache") @Nullable private final Boolean canCache;
    @yb.b_2("friends_use_app") @Nullable private final FriendsUseApp friendsUseApp;
    @yb.b_2("has_vk_connect") @Nullable private final Boolean hasVkConnect;
    @yb.b_2("hide_tabbar") @Nullable private final FlagValue hideTabbar;
    @yb.b_2("icon_139") @Nullable private final String icon139;
    @yb.b_2("icon_150") @Nullable private final String icon150;
    @yb.b_2("icon_278") @Nullable private final String icon278;
    @yb.b_2("icon_576") @Nullable private final String icon576;
    @yb.b_2("icon_75") @Nullable private final String icon75;
    @yb.b_2("install_screen_url") @Nullable private final String installScreenUrl;
    @yb.b_2("is_badge_allowed") @Nullable private final Boolean isBadgeAllowed;
    @yb.b_2("is_button_added_to_profile") @Nullable private final Boolean isButtonAddedToProfile;
    @yb.b_2("is_debug") @Nullable private final Boolean isDebug;
    @yb.b_2("is_favorite") @Nullable private final Boolean isFavorite;
    @yb.b_2("is_install_screen") @Nullable private final Boolean isInstallScreen;
    @yb.b_2("is_installed") @Nullable private final Boolean isInstalled;
    @yb.b_2("is_payments_allowed") @Nullable private final Boolean isPaymentsAllowed;
    @yb.b_2("is_recommended") @Nullable private final Boolean isRecommended;
    @yb.b_2("is_vk_pay_disabled") @Nullable private final Boolean isVkPayDisabled;
    @yb.b_2("is_vkui_internal") @Nullable private final Boolean isVkuiInternal;
    @yb.b_2("is_widescreen") @Nullable private final Boolean isWidescreen;
    @yb.b_2("last_update") @Nullable private final Integer lastUpdate;
    @yb.b_2("loader_icon") @Nullable private final String loaderIcon;
    @yb.b_2("need_policy_confirmation") @Nullable private final Boolean needPolicyConfirmation;
    @yb.b_2("need_show_bottom_menu_tooltip_on_close") @Nullable private final Boolean needShowBottomMenuTooltipOnClose;
    @yb.b_2("notification_badge_type") @Nullable private final NotificationBadgeType notificationBadgeType;
    @yb.b_2("odr_archive_date") @Nullable private final Integer odrArchiveDate;
    @yb.b_2("odr_archive_version") @Nullable private final String odrArchiveVersion;
    @yb.b_2("odr_runtime") @Nullable private final Integer odrRuntime;
    @yb.b_2("open_in_external_browser") @Nullable private final Boolean openInExternalBrowser;
    @yb.b_2("placeholder_info") @Nullable private final PlaceholderInfo placeholderInfo;
    @yb.b_2("preload_url") @Nullable private final String preloadUrl;
    @yb.b_2("profile_button_available") @Nullable private final Boolean profileButtonAvailable;
    @yb.b_2("screen_orientation") @Nullable private final Integer screenOrientation;
    @yb.b_2("share_url") @Nullable private final String shareUrl;
    @yb.b_2("short_description") @Nullable private final String shortDescription;
    @yb.b_2("splash_screen") @Nullable private final AppsSplashScreenDto splashScreen;
    @yb.b_2("supported_style") @Nullable private final Integer supportedStyle;
    @yb.b_2("track_code") @Nullable private final String trackCode;
    @yb.b_2("transliteration_name") @Nullable private final String transliterationName;
    @yb.b_2("webview_url") @Nullable private final String webviewUrl;

    /**
     * Parameter order follows the parcel order used by writeToParcel and AppDtoCreator, not the
     * field declaration order; for example, badge comes after externalBrowserUrl here but sits
     * near the top of the field list. AppDtoCreator calls this constructor positionally, and many
     * neighbouring parameters share a type, such as runs of String, Boolean or Integer. Swapping
     * two of them still compiles but puts values into the wrong fields. A new field has to go in
     * at the same position here, in writeToParcel and in createFromParcel.
     */
    public AppDto(@NonNull AppType appType,
                  int id,
                  @NonNull String title,
                  @Nullable String authorUrl,
                  @Nullable String banner1120,
                  @Nullable String banner560,
                  @Nullable String icon16,
                  @Nullable FlagValue isNew,
                  @Nullable FlagValue pushEnabled,
                  @Nullable AuthSessionManager catalogBanner,
                  @Nullable List<Integer> friends,
                  @Nullable Integer catalogPosition,
                  @Nullable String description,
                  @Nullable String genre,
                  @Nullable Integer genreId,
                  @Nullable IframeSettings iframeSettings,
                  @Nullable Boolean international,
                  @Nullable Integer isInCatalog,
                  @Nullable String installUrl,
                  @Nullable Integer mobileControlsType,
                  @Nullable Integer mobileViewSupportType,
                  @Nullable LeaderboardType leaderboardType,
                  @Nullable Integer membersCount,
                  @Nullable String platformId,
                  @Nullable Integer publishedDate,
                  @Nullable PromoVideo promoVideo,
                  @Nullable List<AppRight> rights,
                  @Nullable String screenName,
                  @Nullable List<Screenshot> screenshots,
                  @Nullable String section,
                  @Nullable String externalBrowserUrl,
                  @Nullable String badge,
                  @Nullable List<String> preloadAdTypes,
                  @Nullable Boolean isWidescreen,
                  @Nullable String transliterationName,
                  @Nullable FriendsUseApp friendsUseApp,
                  @Nullable Boolean isVkPayDisabled,
                  @Nullable NotificationBadgeType notificationBadgeType,
                  @Nullable BadgeInfo badgeInfo,
                  @Nullable Integer supportedStyle,
                  @Nullable Integer authorOwnerId,
                  @Nullable Boolean canCache,
                  @Nullable Boolean areNotificationsEnabled,
                  @Nullable Boolean isInstallScreen,
                  @Nullable Boolean isFavorite,
                  @Nullable Boolean isRecommended,
                  @Nullable Boolean isInstalled,
                  @Nullable String trackCode,
                  @Nullable String shareUrl,
                  @Nullable String webviewUrl,
                  @Nullable String installScreenUrl,
                  @Nullable FlagValue hideTabbar,
                  @Nullable PlaceholderInfo placeholderInfo,
                  @Nullable String preloadUrl,
                  @Nullable String icon139,
                  @Nullable String icon150,
                  @Nullable String icon278,
                  @Nullable String icon576,
                  @Nullable String backgroundLoaderColor,
                  @Nullable String loaderIcon,
                  @Nullable AppsSplashScreenDto splashScreen,
                  @Nullable String icon75,
                  @Nullable Boolean openInExternalBrowser,
                  @Nullable Boolean needPolicyConfirmation,
                  @Nullable Boolean isVkuiInternal,
                  @Nullable Boolean hasVkConnect,
                  @Nullable Boolean needShowBottomMenuTooltipOnClose,
                  @Nullable String shortDescription,
                  @Nullable Integer lastUpdate,
                  @Nullable Boolean isDebug,
                  @Nullable String archiveTestUrl,
                  @Nullable String odrArchiveVersion,
                  @Nullable Integer odrArchiveDate,
                  @Nullable Integer odrRuntime,
                  @Nullable AdsSlots adsSlots,
                  @Nullable Boolean isPaymentsAllowed,
                  @Nullable Boolean profileButtonAvailable,
                  @Nullable Boolean isButtonAddedToProfile,
                  @Nullable Boolean isBadgeAllowed,
                  @Nullable Integer appStatus,
                  @Nullable Integer screenOrientation) {
        // These two checks run before any assignment. A null appType or title throws from
        // Intrinsics.checkNotNullParameter and no object is created; the message names the first
        // parameter as type, not appType. All other parameters accept null with no check.
        Intrinsics.checkNotNullParameter(appType, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        // Values are stored exactly as given: no defaults are filled in, strings are not trimmed,
        // and an empty list stays empty rather than becoming null. Absent and empty data therefore
        // remain different through equals, hashCode and parceling.
        this.appType = appType;
        this.id = id;
        this.title = title;
        this.authorUrl = authorUrl;
        this.badge = badge;
        this.banner1120 = banner1120;
        this.banner560 = banner560;
        this.icon16 = icon16;
        this.isNew = isNew;
        this.pushEnabled = pushEnabled;
        this.catalogBanner = catalogBanner;
        this.friends = friends;
        this.catalogPosition = catalogPosition;
        this.description = description;
        this.genre = genre;
        this.genreId = genreId;
        this.iframeSettings = iframeSettings;
        this.international = international;
        this.isInCatalog = isInCatalog;
        this.installUrl = installUrl;
        this.mobileControlsType = mobileControlsType;
        this.mobileViewSupportType = mobileViewSupportType;
        this.leaderboardType = leaderboardType;
        this.membersCount = membersCount;
        this.platformId = platformId;
        this.publishedDate = publishedDate;
        this.promoVideo = promoVideo;
        this.rights = rights;
        this.screenName = screenName;
        this.screenshots = screenshots;
        this.section = section;
        this.externalBrowserUrl = externalBrowserUrl;
        this.preloadAdTypes = preloadAdTypes;
        this.isWidescreen = isWidescreen;
        this.transliterationName = transliterationName;
        this.friendsUseApp = friendsUseApp;
        this.isVkPayDisabled = isVkPayDisabled;
        this.notificationBadgeType = notificationBadgeType;
        this.badgeInfo = badgeInfo;
        this.supportedStyle = supportedStyle;
        this.authorOwnerId = authorOwnerId;
        this.canCache = canCache;
        this.areNotificationsEnabled = areNotificationsEnabled;
        this.isInstallScreen = isInstallScreen;
        this.isFavorite = isFavorite;
        this.isRecommended = isRecommended;
        this.isInstalled = isInstalled;
        this.trackCode = trackCode;
        this.shareUrl = shareUrl;
        this.webviewUrl = webviewUrl;
        this.installScreenUrl = installScreenUrl;
        this.hideTabbar = hideTabbar;
        this.placeholderInfo = placeholderInfo;
        this.preloadUrl = preloadUrl;
        this.icon139 = icon139;
        this.icon150 = icon150;
        this.icon278 = icon278;
        this.icon576 = icon576;
        this.backgroundLoaderColor = backgroundLoaderColor;
        this.loaderIcon = loaderIcon;
        this.splashScreen = splashScreen;
        this.icon75 = icon75;
        this.openInExternalBrowser = openInExternalBrowser;
        this.needPolicyConfirmation = needPolicyConfirmation;
        this.isVkuiInternal = isVkuiInternal;
        this.hasVkConnect = hasVkConnect;
        this.needShowBottomMenuTooltipOnClose = needShowBottomMenuTooltipOnClose;
        this.shortDescription = shortDescription;
        this.lastUpdate = lastUpdate;
        this.isDebug = isDebug;
        this.archiveTestUrl = archiveTestUrl;
        this.odrArchiveVersion = odrArchiveVersion;
        this.odrArchiveDate = odrArchiveDate;
        this.odrRuntime = odrRuntime;
        this.adsSlots = adsSlots;
        this.isPaymentsAllowed = isPaymentsAllowed;
        this.profileButtonAvailable = profileButtonAvailable;
        this.isButtonAddedToProfile = isButtonAddedToProfile;
        this.isBadgeAllowed = isBadgeAllowed;
        this.appStatus = appStatus;
        this.screenOrientation = screenOrientation;
    }

    @Override
    public int describeContents() {
        // Returns the Parcelable contents bitmask with no bits set, so the object is reported as
        // holding no file descriptors.
        return 0;
    }

    /**
     * Writes the record as a flat stream with no field tags, so position is its only structure,
     * and AppDtoCreator must consume exactly the same values in the same order. Strings go through
     * writeString, which records null itself. Nullable nested objects, Integers and Booleans get
     * an int flag first, 0 for null and 1 for present, with the value only after a 1. Lists use a
     * flag and an element count, except preloadAdTypes. A single write out of place shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fails fast on a null Parcel before anything is written, so this check never leaves a
        // partly written record behind.
        Intrinsics.checkNotNullParameter(out, "out");
        // No flag precedes appType because it can never be null. The reader calls
        // AppType.CREATOR.createFromParcel as its very first step and expects this data at the
        // start of the record.
        appType.writeToParcel(out, flags);
        out.writeInt(id);
        // Plain strings need no presence flag, because Parcel.writeString stores null distinctly
        // and readString returns it as null.
        out.writeString(title);
        out.writeString(authorUrl);
        out.writeString(banner1120);
        out.writeString(banner560);
        out.writeString(icon16);
        // This flag pattern is used for each nullable nested object. Null writes just 0 and
        // nothing else, while a value writes 1 followed by its own data. The reader treats any
        // nonzero flag as present, so after a 0 it moves straight on to the next field.
        if (isNew == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            isNew.writeToParcel(out, flags);
        }
        if (pushEnabled == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pushEnabled.writeToParcel(out, flags);
        }
        if (catalogBanner == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            catalogBanner.writeToParcel(out, flags);
        }
        // On a nonzero flag the reader reads an element count and then that many ints, so for the
        // record to read back, beginList must have put the flag and the count into the stream
        // before this loop writes elements. For friends [4, 9] the reader expects a nonzero flag,
        // then 2, then 4 and 9.
        if (friends == null) {
            out.writeInt(0);
        } else {
            Iterator<Integer> cursor = ParcelListWriter.beginList(out, 1, friends);
            while (cursor.hasNext()) {
                // Auto-unboxing happens for writeInt, so a null entry in friends throws
                // NullPointerException partway through, after earlier fields are already in the
                // parcel.
                Integer number = cursor.next();
                out.writeInt(number);
            }
        }
        if (catalogPosition == null) {
            out.writeInt(0);
        } else {
            // For this field the reader takes a nonzero flag followed by one int. For a
            // catalogPosition of 7 it reads the flag, then 7, and rebuilds Integer.valueOf(7); for
            // null it reads only the 0.
            IntParcelHelper.write(out, 1, catalogPosition);
        }
        out.writeString(description);
        out.writeString(genre);
        if (genreId == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, genreId);
        }
        if (iframeSettings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            iframeSettings.writeToParcel(out, flags);
        }
        if (international == null) {
            out.writeInt(0);
        } else {
            // When reading, a nonzero flag is followed by one int that becomes true when nonzero
            // and false when zero. A stored false therefore comes back as Boolean.FALSE, not as
            // null.
            BooleanParcelHelper.write(out, 1, international);
        }
        if (isInCatalog == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, isInCatalog);
        }
        out.writeString(installUrl);
        if (mobileControlsType == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, mobileControlsType);
        }
        if (mobileViewSupportType == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, mobileViewSupportType);
        }
        if (leaderboardType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            leaderboardType.writeToParcel(out, flags);
        }
        if (membersCount == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, membersCount);
        }
        out.writeString(platformId);
        if (publishedDate == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, publishedDate);
        }
        if (promoVideo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested object writes its own data after the flag, and only PromoVideo.CREATOR
            // reads that data back. The two must agree on how much they consume, or every field
            // after this one is misread.
            promoVideo.writeToParcel(out, flags);
        }
        if (rights == null) {
            out.writeInt(0);
        } else {
            // Same flag-then-count shape as friends. Each AppRight writes its own data with no
            // marker per element, and the reader rebuilds every entry with AppRight.CREATOR.
            Iterator<AppRight> cursor = ParcelListWriter.beginList(out, 1, rights);
            while (cursor.hasNext()) {
                AppRight element = cursor.next();
                // A null element in rights throws NullPointerException at this call.
                element.writeToParcel(out, flags);
            }
        }
        out.writeString(screenName);
        if (screenshots == null) {
            out.writeInt(0);
        } else {
            // Screenshots follow the same rule, and the reader uses Screenshot.CREATOR for each of
            // the counted entries.
            Iterator<Screenshot> cursor = ParcelListWriter.beginList(out, 1, screenshots);
            while (cursor.hasNext()) {
                Screenshot element = cursor.next();
                element.writeToParcel(out, flags);
            }
        }
        out.writeString(section);
        out.writeString(externalBrowserUrl);
        out.writeString(badge);
        // Parcel.writeStringList records its own length and a null marker for a null list, so this
        // field carries no explicit flag. createStringArrayList in the reader is its counterpart.
        out.writeStringList(preloadAdTypes);
        if (isWidescreen == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isWidescreen);
        }
        out.writeString(transliterationName);
        if (friendsUseApp == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            friendsUseApp.writeToParcel(out, flags);
        }
        if (isVkPayDisabled == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isVkPayDisabled);
        }
        // The enum's own writeToParcel stores its constant name as a string after the flag.
        if (notificationBadgeType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            notificationBadgeType.writeToParcel(out, flags);
        }
        if (badgeInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            badgeInfo.writeToParcel(out, flags);
        }
        if (supportedStyle == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, supportedStyle);
        }
        if (authorOwnerId == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, authorOwnerId);
        }
        if (canCache == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, canCache);
        }
        if (areNotificationsEnabled == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, areNotificationsEnabled);
        }
        if (isInstallScreen == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isInstallScreen);
        }
        if (isFavorite == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isFavorite);
        }
        if (isRecommended == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isRecommended);
        }
        if (isInstalled == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isInstalled);
        }
        out.writeString(trackCode);
        out.writeString(shareUrl);
        out.writeString(webviewUrl);
        out.writeString(installScreenUrl);
        if (hideTabbar == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            hideTabbar.writeToParcel(out, flags);
        }
        if (placeholderInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            placeholderInfo.writeToParcel(out, flags);
        }
        // From preloadUrl to loaderIcon, seven strings are written back to back with no flags. The
        // reader consumes them with seven readString calls in the same order.
        out.writeString(preloadUrl);
        out.writeString(icon139);
        out.writeString(icon150);
        out.writeString(icon278);
        out.writeString(icon576);
        out.writeString(backgroundLoaderColor);
        out.writeString(loaderIcon);
        if (splashScreen == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            splashScreen.writeToParcel(out, flags);
        }
        out.writeString(icon75);
        if (openInExternalBrowser == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, openInExternalBrowser);
        }
        if (needPolicyConfirmation == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, needPolicyConfirmation);
        }
        if (isVkuiInternal == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isVkuiInternal);
        }
        if (hasVkConnect == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, hasVkConnect);
        }
        if (needShowBottomMenuTooltipOnClose == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, needShowBottomMenuTooltipOnClose);
        }
        out.writeString(shortDescription);
        if (lastUpdate == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, lastUpdate);
        }
        if (isDebug == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isDebug);
        }
        // archiveTestUrl and odrArchiveVersion are strings and need no flag, while odrArchiveDate
        // and odrRuntime right after them are Integers and each take a flag.
        out.writeString(archiveTestUrl);
        out.writeString(odrArchiveVersion);
        if (odrArchiveDate == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, odrArchiveDate);
        }
        if (odrRuntime == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, odrRuntime);
        }
        if (adsSlots == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            adsSlots.writeToParcel(out, flags);
        }
        if (isPaymentsAllowed == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isPaymentsAllowed);
        }
        if (profileButtonAvailable == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, profileButtonAvailable);
        }
        if (isButtonAddedToProfile == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isButtonAddedToProfile);
        }
        if (isBadgeAllowed == null) {
            out.writeInt(0);
        } else {
            BooleanParcelHelper.write(out, 1, isBadgeAllowed);
        }
        // appStatus and screenOrientation are the last values written. A field added at the end
        // must also be the last one read in createFromParcel and the last constructor argument.
        if (appStatus == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, appStatus);
        }
        if (screenOrientation == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.write(out, 1, screenOrientation);
        }
    }

    /**
     * Compares every field in parcel order and returns at the first difference. appType, isNew,
     * pushEnabled, leaderboardType, notificationBadgeType and hideTabbar are compared with !=. All
     * other fields go through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference skips every field comparison.
        if (this == other) {
            return true;
        }
        // Because AppDto is final, instanceof accepts only AppDto instances, so a.equals(b) and
        // b.equals(a) agree. A null argument also returns false here.
        if (!(other instanceof AppDto)) {
            return false;
        }
        AppDto otherService = (AppDto) other;
        if (appType != otherService.appType) {
            return false;
        }
        // id is a primitive, compared by value.
        if (id != otherService.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument. Null against a value is unequal, while two equal strings held in different
        // objects are equal.
        if (!Intrinsics.areEqual(title, otherService.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(authorUrl, otherService.authorUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(banner1120, otherService.banner1120)) {
            return false;
        }
        if (!Intrinsics.areEqual(banner560, otherService.banner560)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon16, otherService.icon16)) {
            return false;
        }
        // != compares references, so for isNew to match, both objects must hold the very same
        // FlagValue instance or both hold null. The same holds for pushEnabled and hideTabbar.
        if (isNew != otherService.isNew) {
            return false;
        }
        if (pushEnabled != otherService.pushEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogBanner, otherService.catalogBanner)) {
            return false;
        }
        // List equality goes element by element in order. friends [1, 2] and [2, 1] differ, and a
        // null list differs from an empty one.
        if (!Intrinsics.areEqual(friends, otherService.friends)) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogPosition, otherService.catalogPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, otherService.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(genre, otherService.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(genreId, otherService.genreId)) {
            return false;
        }
        if (!Intrinsics.areEqual(iframeSettings, otherService.iframeSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(international, otherService.international)) {
            return false;
        }
        if (!Intrinsics.areEqual(isInCatalog, otherService.isInCatalog)) {
            return false;
        }
        if (!Intrinsics.areEqual(installUrl, otherService.installUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileControlsType, otherService.mobileControlsType)) {
            return false;
        }
        if (!Intrinsics.areEqual(mobileViewSupportType, otherService.mobileViewSupportType)) {
            return false;
        }
        if (leaderboardType != otherService.leaderboardType) {
            return false;
        }
        if (!Intrinsics.areEqual(membersCount, otherService.membersCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(platformId, otherService.platformId)) {
            return false;
        }
        if (!Intrinsics.areEqual(publishedDate, otherService.publishedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(promoVideo, otherService.promoVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(rights, otherService.rights)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenName, otherService.screenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenshots, otherService.screenshots)) {
            return false;
        }
        if (!Intrinsics.areEqual(section, otherService.section)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalBrowserUrl, otherService.externalBrowserUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(badge, otherService.badge)) {
            return false;
        }
        if (!Intrinsics.areEqual(preloadAdTypes, otherService.preloadAdTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(isWidescreen, otherService.isWidescreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(transliterationName, otherService.transliterationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(friendsUseApp, otherService.friendsUseApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(isVkPayDisabled, otherService.isVkPayDisabled)) {
            return false;
        }
        // NotificationBadgeType is an enum with one instance per constant, so comparing references
        // gives the same result as equals here.
        if (notificationBadgeType != otherService.notificationBadgeType) {
            return false;
        }
        if (!Intrinsics.areEqual(badgeInfo, otherService.badgeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(supportedStyle, otherService.supportedStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(authorOwnerId, otherService.authorOwnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(canCache, otherService.canCache)) {
            return false;
        }
        if (!Intrinsics.areEqual(areNotificationsEnabled, otherService.areNotificationsEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(isInstallScreen, otherService.isInstallScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFavorite, otherService.isFavorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(isRecommended, otherService.isRecommended)) {
            return false;
        }
        if (!Intrinsics.areEqual(isInstalled, otherService.isInstalled)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackCode, otherService.trackCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareUrl, otherService.shareUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(webviewUrl, otherService.webviewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(installScreenUrl, otherService.installScreenUrl)) {
            return false;
        }
        if (hideTabbar != otherService.hideTabbar) {
            return false;
        }
        if (!Intrinsics.areEqual(placeholderInfo, otherService.placeholderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(preloadUrl, otherService.preloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon139, otherService.icon139)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon150, otherService.icon150)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon278, otherService.icon278)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon576, otherService.icon576)) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundLoaderColor, otherService.backgroundLoaderColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(loaderIcon, otherService.loaderIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(splashScreen, otherService.splashScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon75, otherService.icon75)) {
            return false;
        }
        if (!Intrinsics.areEqual(openInExternalBrowser, otherService.openInExternalBrowser)) {
            return false;
        }
        if (!Intrinsics.areEqual(needPolicyConfirmation, otherService.needPolicyConfirmation)) {
            return false;
        }
        if (!Intrinsics.areEqual(isVkuiInternal, otherService.isVkuiInternal)) {
            return false;
        }
        if (!Intrinsics.areEqual(hasVkConnect, otherService.hasVkConnect)) {
            return false;
        }
        if (!Intrinsics.areEqual(needShowBottomMenuTooltipOnClose, otherService.needShowBottomMenuTooltipOnClose)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortDescription, otherService.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUpdate, otherService.lastUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(isDebug, otherService.isDebug)) {
            return false;
        }
        if (!Intrinsics.areEqual(archiveTestUrl, otherService.archiveTestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(odrArchiveVersion, otherService.odrArchiveVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(odrArchiveDate, otherService.odrArchiveDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(odrRuntime, otherService.odrRuntime)) {
            return false;
        }
        if (!Intrinsics.areEqual(adsSlots, otherService.adsSlots)) {
            return false;
        }
        if (!Intrinsics.areEqual(isPaymentsAllowed, otherService.isPaymentsAllowed)) {
            return false;
        }
        if (!Intrinsics.areEqual(profileButtonAvailable, otherService.profileButtonAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(isButtonAddedToProfile, otherService.isButtonAddedToProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(isBadgeAllowed, otherService.isBadgeAllowed)) {
            return false;
        }
        if (!Intrinsics.areEqual(appStatus, otherService.appStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenOrientation, otherService.screenOrientation)) {
            return false;
        }
        // Reached only when every field matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: each step adds a field's hash to the running total
        // and multiplies by 31, so field order matters. Every field that equals compares also
        // feeds the hash, which keeps equal objects on equal hashes. The chain starts with
        // appType's hash times 31.
        int hashCode = appType.hashCode() * 31;
        // id is added as its plain int value. With an appType hash of 2 and id 5 this gives (5 +
        // 62) * 31 = 2077.
        int result = (id + hashCode) * 31;
        // title is folded in by ListIterators.combineHash, called with the running result and the
        // multiplier 31. title is never null after construction, so this step has no null branch.
        result = ListIterators.combineHash(title, result, 31);
        // A null field contributes 0 before the multiply, so a null authorUrl on a running value
        // of 2 gives (2 + 0) * 31 = 62.
        int hashCode3 = (result + (authorUrl == null ? 0 : authorUrl.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (banner1120 == null ? 0 : banner1120.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (banner560 == null ? 0 : banner560.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (icon16 == null ? 0 : icon16.hashCode())) * 31;
        // FlagValue and enum fields use their own hashCode. equals requires the same instance for
        // these, so equal AppDto objects get the same contribution from them.
        int hashCode7 = (hashCode6 + (isNew == null ? 0 : isNew.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (pushEnabled == null ? 0 : pushEnabled.hashCode())) * 31;
        int hashCode9 = (hashCode8 + (catalogBanner == null ? 0 : catalogBanner.hashCode())) * 31;
        // A list's hash comes from List.hashCode, which depends on element order, matching the
        // ordered comparison in equals.
        int hashCode10 = (hashCode9 + (friends == null ? 0 : friends.hashCode())) * 31;
        int hashCode11 = (hashCode10 + (catalogPosition == null ? 0 : catalogPosition.hashCode())) * 31;
        int hashCode12 = (hashCode11 + (description == null ? 0 : description.hashCode())) * 31;
        int hashCode13 = (hashCode12 + (genre == null ? 0 : genre.hashCode())) * 31;
        int hashCode14 = (hashCode13 + (genreId == null ? 0 : genreId.hashCode())) * 31;
        int hashCode15 = (hashCode14 + (iframeSettings == null ? 0 : iframeSettings.hashCode())) * 31;
        int hashCode16 = (hashCode15 + (international == null ? 0 : international.hashCode())) * 31;
        int hashCode17 = (hashCode16 + (isInCatalog == null ? 0 : isInCatalog.hashCode())) * 31;
        int hashCode18 = (hashCode17 + (installUrl == null ? 0 : installUrl.hashCode())) * 31;
        int hashCode19 = (hashCode18 + (mobileControlsType == null ? 0 : mobileControlsType.hashCode())) * 31;
        int hashCode20 = (hashCode19 + (mobileViewSupportType == null ? 0 : mobileViewSupportType.hashCode())) * 31;
        int hashCode21 = (hashCode20 + (leaderboardType == null ? 0 : leaderboardType.hashCode())) * 31;
        int hashCode22 = (hashCode21 + (membersCount == null ? 0 : membersCount.hashCode())) * 31;
        int hashCode23 = (hashCode22 + (platformId == null ? 0 : platformId.hashCode())) * 31;
        int hashCode24 = (hashCode23 + (publishedDate == null ? 0 : publishedDate.hashCode())) * 31;
        int hashCode25 = (hashCode24 + (promoVideo == null ? 0 : promoVideo.hashCode())) * 31;
        int hashCode26 = (hashCode25 + (rights == null ? 0 : rights.hashCode())) * 31;
        int hashCode27 = (hashCode26 + (screenName == null ? 0 : screenName.hashCode())) * 31;
        int hashCode28 = (hashCode27 + (screenshots == null ? 0 : screenshots.hashCode())) * 31;
        int hashCode29 = (hashCode28 + (section == null ? 0 : section.hashCode())) * 31;
        int hashCode30 = (hashCode29 + (externalBrowserUrl == null ? 0 : externalBrowserUrl.hashCode())) * 31;
        int hashCode31 = (hashCode30 + (badge == null ? 0 : badge.hashCode())) * 31;
        int hashCode32 = (hashCode31 + (preloadAdTypes == null ? 0 : preloadAdTypes.hashCode())) * 31;
        int hashCode33 = (hashCode32 + (isWidescreen == null ? 0 : isWidescreen.hashCode())) * 31;
        int hashCode34 = (hashCode33 + (transliterationName == null ? 0 : transliterationName.hashCode())) * 31;
        int hashCode35 = (hashCode34 + (friendsUseApp == null ? 0 : friendsUseApp.hashCode())) * 31;
        int hashCode36 = (hashCode35 + (isVkPayDisabled == null ? 0 : isVkPayDisabled.hashCode())) * 31;
        int hashCode37 = (hashCode36 + (notificationBadgeType == null ? 0 : notificationBadgeType.hashCode())) * 31;
        int hashCode38 = (hashCode37 + (badgeInfo == null ? 0 : badgeInfo.hashCode())) * 31;
        int hashCode39 = (hashCode38 + (supportedStyle == null ? 0 : supportedStyle.hashCode())) * 31;
        int hashCode40 = (hashCode39 + (authorOwnerId == null ? 0 : authorOwnerId.hashCode())) * 31;
        int hashCode41 = (hashCode40 + (canCache == null ? 0 : canCache.hashCode())) * 31;
        int hashCode42 = (hashCode41 + (areNotificationsEnabled == null ? 0 : areNotificationsEnabled.hashCode())) * 31;
        int hashCode43 = (hashCode42 + (isInstallScreen == null ? 0 : isInstallScreen.hashCode())) * 31;
        int hashCode44 = (hashCode43 + (isFavorite == null ? 0 : isFavorite.hashCode())) * 31;
        int hashCode45 = (hashCode44 + (isRecommended == null ? 0 : isRecommended.hashCode())) * 31;
        int hashCode46 = (hashCode45 + (isInstalled == null ? 0 : isInstalled.hashCode())) * 31;
        int hashCode47 = (hashCode46 + (trackCode == null ? 0 : trackCode.hashCode())) * 31;
        int hashCode48 = (hashCode47 + (shareUrl == null ? 0 : shareUrl.hashCode())) * 31;
        int hashCode49 = (hashCode48 + (webviewUrl == null ? 0 : webviewUrl.hashCode())) * 31;
        int hashCode50 = (hashCode49 + (installScreenUrl == null ? 0 : installScreenUrl.hashCode())) * 31;
        int hashCode51 = (hashCode50 + (hideTabbar == null ? 0 : hideTabbar.hashCode())) * 31;
        int hashCode52 = (hashCode51 + (placeholderInfo == null ? 0 : placeholderInfo.hashCode())) * 31;
        int hashCode53 = (hashCode52 + (preloadUrl == null ? 0 : preloadUrl.hashCode())) * 31;
        int hashCode54 = (hashCode53 + (icon139 == null ? 0 : icon139.hashCode())) * 31;
        int hashCode55 = (hashCode54 + (icon150 == null ? 0 : icon150.hashCode())) * 31;
        int hashCode56 = (hashCode55 + (icon278 == null ? 0 : icon278.hashCode())) * 31;
        int hashCode57 = (hashCode56 + (icon576 == null ? 0 : icon576.hashCode())) * 31;
        int hashCode58 = (hashCode57 + (backgroundLoaderColor == null ? 0 : backgroundLoaderColor.hashCode())) * 31;
        int hashCode59 = (hashCode58 + (loaderIcon == null ? 0 : loaderIcon.hashCode())) * 31;
        int hashCode60 = (hashCode59 + (splashScreen == null ? 0 : splashScreen.hashCode())) * 31;
        int hashCode61 = (hashCode60 + (icon75 == null ? 0 : icon75.hashCode())) * 31;
        int hashCode62 = (hashCode61 + (openInExternalBrowser == null ? 0 : openInExternalBrowser.hashCode())) * 31;
        int hashCode63 = (hashCode62 + (needPolicyConfirmation == null ? 0 : needPolicyConfirmation.hashCode())) * 31;
        int hashCode64 = (hashCode63 + (isVkuiInternal == null ? 0 : isVkuiInternal.hashCode())) * 31;
        int hashCode65 = (hashCode64 + (hasVkConnect == null ? 0 : hasVkConnect.hashCode())) * 31;
        int hashCode66 = (hashCode65 + (needShowBottomMenuTooltipOnClose == null ? 0 : needShowBottomMenuTooltipOnClose.hashCode())) * 31;
        int hashCode67 = (hashCode66 + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        int hashCode68 = (hashCode67 + (lastUpdate == null ? 0 : lastUpdate.hashCode())) * 31;
        int hashCode69 = (hashCode68 + (isDebug == null ? 0 : isDebug.hashCode())) * 31;
        int hashCode70 = (hashCode69 + (archiveTestUrl == null ? 0 : archiveTestUrl.hashCode())) * 31;
        int hashCode71 = (hashCode70 + (odrArchiveVersion == null ? 0 : odrArchiveVersion.hashCode())) * 31;
        int hashCode72 = (hashCode71 + (odrArchiveDate == null ? 0 : odrArchiveDate.hashCode())) * 31;
        int hashCode73 = (hashCode72 + (odrRuntime == null ? 0 : odrRuntime.hashCode())) * 31;
        int hashCode74 = (hashCode73 + (adsSlots == null ? 0 : adsSlots.hashCode())) * 31;
        int hashCode75 = (hashCode74 + (isPaymentsAllowed == null ? 0 : isPaymentsAllowed.hashCode())) * 31;
        int hashCode76 = (hashCode75 + (profileButtonAvailable == null ? 0 : profileButtonAvailable.hashCode())) * 31;
        int hashCode77 = (hashCode76 + (isButtonAddedToProfile == null ? 0 : isButtonAddedToProfile.hashCode())) * 31;
        int hashCode78 = (hashCode77 + (isBadgeAllowed == null ? 0 : isBadgeAllowed.hashCode())) * 31;
        int hashCode79 = (hashCode78 + (appStatus == null ? 0 : appStatus.hashCode())) * 31;
        // The last field is added without a final multiply. All arithmetic is plain int, so large
        // totals wrap around silently instead of failing, and the result can be negative.
        int hashCode80 = screenOrientation == null ? 0 : screenOrientation.hashCode();
        return hashCode79 + hashCode80;
    }

    @NonNull
    public String toString() {
        // Copies every field into a local before building the text. All fields are final, so this
        // does not change the output.
        AppType appType = this.appType;
        int id = this.id;
        String title = this.title;
        String authorUrl = this.authorUrl;
        String banner1120 = this.banner1120;
        String banner560 = this.banner560;
        String icon16 = this.icon16;
        FlagValue isNew = this.isNew;
        FlagValue pushEnabled = this.pushEnabled;
        AuthSessionManager catalogBanner = this.catalogBanner;
        List<Integer> friends = this.friends;
        Integer catalogPosition = this.catalogPosition;
        String description = this.description;
        String genre = this.genre;
        Integer genreId = this.genreId;
        IframeSettings iframeSettings = this.iframeSettings;
        Boolean international = this.international;
        Integer isInCatalog = this.isInCatalog;
        String installUrl = this.installUrl;
        Integer mobileControlsType = this.mobileControlsType;
        Integer mobileViewSupportType = this.mobileViewSupportType;
        LeaderboardType leaderboardType = this.leaderboardType;
        Integer membersCount = this.membersCount;
        String platformId = this.platformId;
        Integer publishedDate = this.publishedDate;
        PromoVideo promoVideo = this.promoVideo;
        List<AppRight> rights = this.rights;
        String screenName = this.screenName;
        List<Screenshot> screenshots = this.screenshots;
        String section = this.section;
        String externalBrowserUrl = this.externalBrowserUrl;
        String badge = this.badge;
        List<String> preloadAdTypes = this.preloadAdTypes;
        Boolean isWidescreen = this.isWidescreen;
        String transliterationName = this.transliterationName;
        FriendsUseApp friendsUseApp = this.friendsUseApp;
        Boolean isVkPayDisabled = this.isVkPayDisabled;
        NotificationBadgeType notificationBadgeType = this.notificationBadgeType;
        BadgeInfo badgeInfo = this.badgeInfo;
        Integer supportedStyle = this.supportedStyle;
        Integer authorOwnerId = this.authorOwnerId;
        Boolean canCache = this.canCache;
        Boolean areNotificationsEnabled = this.areNotificationsEnabled;
        Boolean isInstallScreen = this.isInstallScreen;
        Boolean isFavorite = this.isFavorite;
        Boolean isRecommended = this.isRecommended;
        Boolean isInstalled = this.isInstalled;
        String trackCode = this.trackCode;
        String shareUrl = this.shareUrl;
        String webviewUrl = this.webviewUrl;
        String installScreenUrl = this.installScreenUrl;
        FlagValue hideTabbar = this.hideTabbar;
        PlaceholderInfo placeholderInfo = this.placeholderInfo;
        String preloadUrl = this.preloadUrl;
        String icon139 = this.icon139;
        String icon150 = this.icon150;
        String icon278 = this.icon278;
        String icon576 = this.icon576;
        String backgroundLoaderColor = this.backgroundLoaderColor;
        String loaderIcon = this.loaderIcon;
        AppsSplashScreenDto splashScreen = this.splashScreen;
        String icon75 = this.icon75;
        Boolean openInExternalBrowser = this.openInExternalBrowser;
        Boolean needPolicyConfirmation = this.needPolicyConfirmation;
        Boolean isVkuiInternal = this.isVkuiInternal;
        Boolean hasVkConnect = this.hasVkConnect;
        Boolean needShowBottomMenuTooltipOnClose = this.needShowBottomMenuTooltipOnClose;
        String shortDescription = this.shortDescription;
        Integer lastUpdate = this.lastUpdate;
        Boolean isDebug = this.isDebug;
        String archiveTestUrl = this.archiveTestUrl;
        String odrArchiveVersion = this.odrArchiveVersion;
        Integer odrArchiveDate = this.odrArchiveDate;
        Integer odrRuntime = this.odrRuntime;
        AdsSlots adsSlots = this.adsSlots;
        Boolean isPaymentsAllowed = this.isPaymentsAllowed;
        Boolean profileButtonAvailable = this.profileButtonAvailable;
        Boolean isButtonAddedToProfile = this.isButtonAddedToProfile;
        Boolean isBadgeAllowed = this.isBadgeAllowed;
        Integer appStatus = this.appStatus;
        Integer screenOrientation = this.screenOrientation;
        // Builds one line of label=value pairs separated by commas. Null values print as null
        // through StringBuilder.append.
        StringBuilder sb = new StringBuilder();
        sb.append("AppsAppDto(type=");
        sb.append(appType);
        sb.append(", id=");
        sb.append(id);
        sb.append(", title=");
        // Each appendValues helper is called with a value, a label, a value and the next label.
        // The statement after it appends the value that belongs to that last label, so the text
        // only lines up if the helpers append their four arguments in that order. Here title and
        // authorUrl are written, and the line ends ready for banner1120.
        StringBuilderAppender.appendValues(sb, title, ", authorUrl=", authorUrl, ", banner1120=");
        StringBuilderAppender.appendValues(sb, banner1120, ", banner560=", banner560, ", icon16=");
        sb.append(icon16);
        sb.append(", isNew=");
        sb.append(isNew);
        sb.append(", pushEnabled=");
        sb.append(pushEnabled);
        sb.append(", catalogBanner=");
        sb.append(catalogBanner);
        sb.append(", friends=");
        sb.append(friends);
        sb.append(", catalogPosition=");
        sb.append(catalogPosition);
        sb.append(", description=");
        StringBuilderAppender.appendValues(sb, description, ", genre=", genre, ", genreId=");
        sb.append(genreId);
        sb.append(", iframeSettings=");
        sb.append(iframeSettings);
        sb.append(", international=");
        sb.append(international);
        sb.append(", isInCatalog=");
        sb.append(isInCatalog);
        sb.append(", installUrl=");
        // Same four-argument shape, with installUrl and mobileControlsType. The next statement
        // appends mobileViewSupportType after the label this call leaves at the end.
        IntegerThirdAppender.appendValues(sb, installUrl, ", mobileControlsType=", mobileControlsType, ", mobileViewSupportType=");
        sb.append(mobileViewSupportType);
        sb.append(", leaderboardType=");
        sb.append(leaderboardType);
        sb.append(", membersCount=");
        // membersCount and platformId go through one helper call, which leaves the publishedDate
        // label at the end for the next append.
        IntegerFirstAppender.appendValues(sb, membersCount, ", platformId=", platformId, ", publishedDate=");
        sb.append(publishedDate);
        sb.append(", promoVideo=");
        sb.append(promoVideo);
        sb.append(", rights=");
        // Lists print through this helper. rights and screenName are covered here, and the next
        // call starts at screenshots.
        ListTextHelper.appendValues(sb, rights, ", screenName=", screenName, ", screenshots=");
        ListTextHelper.appendValues(sb, screenshots, ", section=", section, ", externalBrowserUrl=");
        StringBuilderAppender.appendValues(sb, externalBrowserUrl, ", badge=", badge, ", preloadAdTypes=");
        sb.append(preloadAdTypes);
        sb.append(", isWidescreen=");
        sb.append(isWidescreen);
        sb.append(", transliterationName=");
        sb.append(transliterationName);
        sb.append(", friendsUseApp=");
        sb.append(friendsUseApp);
        sb.append(", isVkPayDisabled=");
        sb.append(isVkPayDisabled);
        sb.append(", notificationBadgeType=");
        sb.append(notificationBadgeType);
        sb.append(", badgeInfo=");
        sb.append(badgeInfo);
        sb.append(", supportedStyle=");
        sb.append(supportedStyle);
        sb.append(", authorOwnerId=");
        sb.append(authorOwnerId);
        sb.append(", canCache=");
        sb.append(canCache);
        sb.append(", areNotificationsEnabled=");
        // The Boolean helpers keep the same value, label, value, label shape. This call covers
        // areNotificationsEnabled and isInstallScreen and stops at the isFavorite label.
        BooleanTextHelper.appendValues(sb, areNotificationsEnabled, ", isInstallScreen=", isInstallScreen, ", isFavorite=");
        BooleanTextHelper.appendValues(sb, isFavorite, ", isRecommended=", isRecommended, ", isInstalled=");
        // isInstalled is a Boolean and trackCode a String, so this helper takes one of each. It
        // ends with the shareUrl label, which the next call fills.
        BooleanStringTextHelper.appendValues(sb, isInstalled, ", trackCode=", trackCode, ", shareUrl=");
        StringBuilderAppender.appendValues(sb, shareUrl, ", webviewUrl=", webviewUrl, ", installScreenUrl=");
        sb.append(installScreenUrl);
        sb.append(", hideTabbar=");
        sb.append(hideTabbar);
        sb.append(", placeholderInfo=");
        sb.append(placeholderInfo);
        sb.append(", preloadUrl=");
        sb.append(preloadUrl);
        sb.append(", icon139=");
        // The four larger icon URLs are written in two helper calls: icon139 with icon150, and
        // icon278 with icon576.
        StringBuilderAppender.appendValues(sb, icon139, ", icon150=", icon150, ", icon278=");
        StringBuilderAppender.appendValues(sb, icon278, ", icon576=", icon576, ", backgroundLoaderColor=");
        StringBuilderAppender.appendValues(sb, backgroundLoaderColor, ", loaderIcon=", loaderIcon, ", splashScreen=");
        sb.append(splashScreen);
        sb.append(", icon75=");
        sb.append(icon75);
        sb.append(", openInExternalBrowser=");
        BooleanTextHelper.appendValues(sb, openInExternalBrowser, ", needPolicyConfirmation=", needPolicyConfirmation, ", isVkuiInternal=");
        BooleanTextHelper.appendValues(sb, isVkuiInternal, ", hasVkConnect=", hasVkConnect, ", needShowBottomMenuTooltipOnClose=");
        BooleanStringTextHelper.appendValues(sb, needShowBottomMenuTooltipOnClose, ", shortDescription=", shortDescription, ", lastUpdate=");
        sb.append(lastUpdate);
        sb.append(", isDebug=");
        sb.append(isDebug);
        sb.append(", archiveTestUrl=");
        StringBuilderAppender.appendValues(sb, archiveTestUrl, ", odrArchiveVersion=", odrArchiveVersion, ", odrArchiveDate=");
        // odrArchiveDate and odrRuntime are Integers handed together to IntTextHelper, and
        // adsSlots follows.
        IntTextHelper.appendValues(sb, odrArchiveDate, ", odrRuntime=", odrRuntime, ", adsSlots=");
        sb.append(adsSlots);
        sb.append(", isPaymentsAllowed=");
        sb.append(isPaymentsAllowed);
        sb.append(", profileButtonAvailable=");
        BooleanTextHelper.appendValues(sb, profileButtonAvailable, ", isButtonAddedToProfile=", isButtonAddedToProfile, ", isBadgeAllowed=");
        // The chain appends isBadgeAllowed and appStatus directly. ToStringFinisher.finish then
        // receives the builder ending in the screenOrientation label, the screenOrientation value
        // and the closing parenthesis, and its result is the returned string.
        return ToStringFinisher.finish(sb.append(isBadgeAllowed).append(", appStatus=").append(appStatus).append(", screenOrientation="),
                screenOrientation, ")");
    }

    /**
     * Three badge kinds, each paired with a lowercase string. Parceling uses name(), so
     * NOTIFICATION_GIFT travels as the text NOTIFICATION_GIFT, not as notification_gift. Renaming
     * a constant changes what is written, and a parcel holding the old name then fails in valueOf.
     */
    @Parcelize
    public enum NotificationBadgeType implements Parcelable {
        @yb.b_2("notification_gift") NOTIFICATION_GIFT("notification_gift"),
        @yb.b_2("notification_discount") NOTIFICATION_DISCOUNT("notification_discount"),
        @yb.b_2("notification_update") NOTIFICATION_UPDATE("notification_update");

        public static final Parcelable.Creator<NotificationBadgeType> CREATOR = new NotificationBadgeTypeCreator();
        /**
         * The lowercase form passed to each constant. writeToParcel and the creator use name()
         * instead, so this string plays no part in parceling.
         */
        private final String value;

        NotificationBadgeType(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            // No special objects such as file descriptors are flattened.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The written string is exactly what Enum.valueOf needs to find the same constant
            // again when reading.
            out.writeString(name());
        }

        public static final class NotificationBadgeTypeCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a name with no matching constant and
                // NullPointerException when readString returns null, so an unknown or null name
                // fails the read instead of giving null. AppDto calls this only after a nonzero
                // flag, so a null badge type never reaches this point.
                return NotificationBadgeType.valueOf(parcel.readString());
            }

            @Override
            public Object[] newArray(int size) {
                // Typed array for Parcel's array support; its slots start as null.
                return new NotificationBadgeType[size];
            }
        }
    }

    /**
     * Reads the field sequence written by AppDto.writeToParcel and hands the values to the
     * constructor. Reading is purely positional, because the stream holds no field names. The
     * order of these reads must therefore equal the order of the writes, field for field.
     */
    public static final class AppDtoCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // appType is read without a flag, matching the unflagged write at the start of
            // writeToParcel.
            AppType appType = AppType.CREATOR.createFromParcel(parcel);
            int id = parcel.readInt();
            String title = parcel.readString();
            String authorUrl = parcel.readString();
            String banner1120 = parcel.readString();
            String banner560 = parcel.readString();
            String icon16 = parcel.readString();
            // A zero flag means the field was null and nothing else follows for it. Any other flag
            // value is followed by the object's own data.
            FlagValue isNew = parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel);
            FlagValue pushEnabled = parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel);
            // catalogBanner is rebuilt by AuthSessionManager.CREATOR, the partner of the
            // writeToParcel call used for it in AppDto.writeToParcel. That pair must read and
            // write the same amount, or every later field is misread.
            AuthSessionManager catalogBanner = parcel.readInt() == 0 ? null : AuthSessionManager.CREATOR.createFromParcel(parcel);
            // Stays null unless the flag says the list was written, so a null friends list
            // round-trips as null.
            List list = null;
            if (parcel.readInt() != 0) {
                int num = parcel.readInt();
                // Pre-sized to the count read from the stream. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                list = new ArrayList(num);
                // The loop body is empty: all reading happens in the call to
                // ParcelListHelper.readInto, whose return value becomes the new index. The loop
                // ends only when that index equals num exactly. With num 0 nothing is read and
                // friends becomes an empty list, not null.
                for (int i = 0; i != num; i = ParcelListHelper.readInto(parcel, (ArrayList) list, i, 1)) {
                }
            }
            // A present Integer takes two ints, flag then value, and null takes one. The
            // conditional expression evaluates the flag read before the value read, which keeps
            // the two in stream order.
            Integer catalogPosition = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String description = parcel.readString();
            String genre = parcel.readString();
            Integer genreId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            IframeSettings iframeSettings = parcel.readInt() == 0 ? null : IframeSettings.CREATOR.createFromParcel(parcel);
            // A present Boolean is a flag followed by an int that maps to true when nonzero, so 1
            // followed by 0 reads back as false.
            Boolean international = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Integer isInCatalog = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String installUrl = parcel.readString();
            Integer mobileControlsType = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer mobileViewSupportType = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            LeaderboardType leaderboardType = parcel.readInt() == 0 ? null : LeaderboardType.CREATOR.createFromParcel(parcel);
            Integer membersCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String platformId = parcel.readString();
            Integer publishedDate = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            PromoVideo promoVideo = parcel.readInt() == 0 ? null : PromoVideo.CREATOR.createFromParcel(parcel);
            List list2 = null;
            if (parcel.readInt() != 0) {
                int num = parcel.readInt();
                list2 = new ArrayList(num);
                // Same empty-bodied loop as for friends, with AppRight.CREATOR passed in so each
                // element is rebuilt by its own creator.
                for (int i = 0; i != num; i = ListIterators.readInto(AppRight.CREATOR, parcel, (ArrayList) list2, i, 1)) {
                }
            }
            String screenName = parcel.readString();
            List list3 = null;
            if (parcel.readInt() != 0) {
                int num = parcel.readInt();
                list3 = new ArrayList(num);
                // Screenshot entries are rebuilt the same way, through Screenshot.CREATOR.
                for (int i = 0; i != num; i = ListIterators.readInto(Screenshot.CREATOR, parcel, (ArrayList) list3, i, 1)) {
                }
            }
            String section = parcel.readString();
            String externalBrowserUrl = parcel.readString();
            String badge = parcel.readString();
            // The counterpart of writeStringList. It returns null for a list written as null, so
            // no separate flag is read here.
            ArrayList preloadAdTypes = parcel.createStringArrayList();
            Boolean isWidescreen = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String transliterationName = parcel.readString();
            FriendsUseApp friendsUseApp = parcel.readInt() == 0 ? null : FriendsUseApp.CREATOR.createFromParcel(parcel);
            Boolean isVkPayDisabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // Goes through the enum creator, which reads a constant name and resolves it with
            // valueOf.
            NotificationBadgeType notificationBadgeType = parcel.readInt() == 0 ? null : NotificationBadgeType.CREATOR.createFromParcel(parcel);
            BadgeInfo badgeInfo = parcel.readInt() == 0 ? null : BadgeInfo.CREATOR.createFromParcel(parcel);
            Integer supportedStyle = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer authorOwnerId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Boolean canCache = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean areNotificationsEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isInstallScreen = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isFavorite = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isRecommended = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isInstalled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String trackCode = parcel.readString();
            String shareUrl = parcel.readString();
            String webviewUrl = parcel.readString();
            String installScreenUrl = parcel.readString();
            FlagValue hideTabbar = parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel);
            PlaceholderInfo placeholderInfo = parcel.readInt() == 0 ? null : PlaceholderInfo.CREATOR.createFromParcel(parcel);
            String preloadUrl = parcel.readString();
            String icon139 = parcel.readString();
            String icon150 = parcel.readString();
            String icon278 = parcel.readString();
            String icon576 = parcel.readString();
            String backgroundLoaderColor = parcel.readString();
            String loaderIcon = parcel.readString();
            AppsSplashScreenDto splashScreen = parcel.readInt() == 0 ? null : AppsSplashScreenDto.CREATOR.createFromParcel(parcel);
            String icon75 = parcel.readString();
            Boolean openInExternalBrowser = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean needPolicyConfirmation = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isVkuiInternal = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean hasVkConnect = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean needShowBottomMenuTooltipOnClose = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String shortDescription = parcel.readString();
            Integer lastUpdate = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Boolean isDebug = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String archiveTestUrl = parcel.readString();
            String odrArchiveVersion = parcel.readString();
            Integer odrArchiveDate = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer odrRuntime = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            AdsSlots adsSlots = parcel.readInt() == 0 ? null : AdsSlots.CREATOR.createFromParcel(parcel);
            Boolean isPaymentsAllowed = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean profileButtonAvailable = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isButtonAddedToProfile = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isBadgeAllowed = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Integer appStatus = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // The last read. After it, the parcel position sits just past this record, where any
            // data that follows in the same parcel begins.
            Integer screenOrientation = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Arguments are passed in read order, which is also the constructor's parameter order.
            // The lists are raw-typed locals, so the compiler does not check their element types
            // at this call. A null title read earlier throws at the constructor's null check.
            return new AppDto(appType, id, title, authorUrl, banner1120, banner560, icon16, isNew, pushEnabled, catalogBanner, list,
                    catalogPosition, description, genre, genreId, iframeSettings, international, isInCatalog, installUrl, mobileControlsType, mobileViewSupportType, leaderboardType,
                    membersCount, platformId, publishedDate, promoVideo, list2, screenName, list3, section, externalBrowserUrl, badge,
                    preloadAdTypes, isWidescreen, transliterationName, friendsUseApp, isVkPayDisabled, notificationBadgeType, badgeInfo, supportedStyle, authorOwnerId,
                    canCache, areNotificationsEnabled, isInstallScreen, isFavorite, isRecommended, isInstalled, trackCode, shareUrl, webviewUrl, installScreenUrl,
                    hideTabbar, placeholderInfo, preloadUrl, icon139, icon150, icon278, icon576, backgroundLoaderColor, loaderIcon, splashScreen,
                    icon75, openInExternalBrowser, needPolicyConfirmation, isVkuiInternal, hasVkConnect, needShowBottomMenuTooltipOnClose, shortDescription, lastUpdate, isDebug, archiveTestUrl,
                    odrArchiveVersion, odrArchiveDate, odrRuntime, adsSlots, isPaymentsAllowed, profileButtonAvailable, isButtonAddedToProfile, isBadgeAllowed, appStatus, screenOrientation);
        }

        @Override
        public Object[] newArray(int size) {
            // Typed array of null slots for Parcel's array reading.
            return new AppDto[size];
        }
    }
}
