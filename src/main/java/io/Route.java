/*
 * Describes a navigation target as one of two value types. A page route holds a URL, an app id,
 * two flags and request headers. An app route is tied to an ApiApplication and adds its URL,
 * source, dialog id, original URL and entry point. Each subclass compares all of its fields in
 * equals, folds them into hashCode with the multiply-by-31 scheme in declaration order, and prints
 * them in toString.
 */
package io;

import app.leaderboard.ApiApplication;

import app.launch.EntryPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import java.util.Map;

public abstract class Route
{
    /**
     * Nested subclasses call this through super(null); the marker is ignored.
     */
    public Route(DefaultConstructorMarker marker) {}

    public Route() {}

    public static final class PageRoute extends Route
    {
        public final String urlToLoad;
        public final long appId;
        public final boolean shouldAppendVkUiQueries;
        public final boolean isVkUi;
        public final Map<String, String> headers;

        /**
         * Stores the arguments as given: urlToLoad may be null for equality and hashing, but
         * headers is dereferenced directly in hashCode.
         */
        public PageRoute(String urlToLoad, long appId, boolean shouldAppendVkUiQueries, boolean isVkUi, Map<String, String> headers)
        {
            super(null);
            this.urlToLoad = urlToLoad;
            this.appId = appId;
            this.shouldAppendVkUiQueries = shouldAppendVkUiQueries;
            this.isVkUi = isVkUi;
            this.headers = headers;
        }

        @Override
        public boolean equals(Object other)
        {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PageRoute)) {
                return false;
            }
            PageRoute that = (PageRoute) other;
            // Intrinsics.areEqual treats two nulls as equal, so two routes with a null urlToLoad
            // can still match.
            if (!Intrinsics.areEqual(urlToLoad, that.urlToLoad)) {
                return false;
            }
            if (appId != that.appId) {
                return false;
            }
            if (shouldAppendVkUiQueries != that.shouldAppendVkUiQueries) {
                return false;
            }
            if (isVkUi != that.isVkUi) {
                return false;
            }
            if (!Intrinsics.areEqual(headers, that.headers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // The running total is multiplied by 31 before each field is added, and a null
            // urlToLoad contributes 0. Take urlToLoad null, appId 5, both flags false and an empty
            // headers map: (0*31+5)*31 = 155, then 155*31 = 4805, then 4805*31 + 0 = 148955.
            String str = urlToLoad;
            int hashCode;
            if (str == null) {
                hashCode = 0;
            } else {
                hashCode = str.hashCode();
            }
            int hashCode2 = hashCode * 31;
            long j = appId;
            // XOR of the high and low 32 bits folds the long appId into an int, the same way
            // Long.hashCode does; for appId 5 the high half is zero and the term is 5.
            int i = (hashCode2 + ((int) (j ^ (j >>> 32)))) * 31;
            // A boolean contributes 1 when true and 0 when false.
            int z = shouldAppendVkUiQueries ? 1 : 0;
            if (z != 0) {
                z = 1;
            }
            int i2 = (i + z) * 31;
            int z2 = isVkUi ? 1 : 0;
            if (z2 == 0) {
                // i is reused for the isVkUi term once its earlier value has been folded into i2.
                i = z2;
            } else {
                i = 1;
            }
            // headers must be non-null here because hashCode is called on it directly, even though
            // equals tolerates null.
            return ((i2 + i) * 31) + headers.hashCode();
        }

        @Override
        public String toString()
        {
            String str = urlToLoad;
            long j = appId;
            boolean z = shouldAppendVkUiQueries;
            boolean z2 = isVkUi;
            Map<String, String> map = headers;
            // The text starts with "Page(urlToLoad=", appends the remaining fields in declaration
            // order and closes with ')'.
            return StringBuilders.builderOf("Page(urlToLoad=", str, ", appId=", j).append(", shouldAppendVkUiQueries=").append(z).append(", isVkUi=").append(z2).append(", headers=").append(map).append(")").toString();
        }
    }

    public static final class AppRoute extends Route
    {
        public ApiApplication app;
        public final String urlToLoad;
        public final String source;
        public Long dialogId;
        public final String originalUrl;
        public final EntryPoint entryPoint;

        /**
         * Starts from app.id cast to int rather than from app.hashCode(). app and entryPoint are
         * dereferenced without null checks, which the constructor's parameter checks allow, while
         * the four nullable fields contribute 0 when null.
         */
        @Override
        public int hashCode()
        {
            int hashCode = (int)app.id * 31;
            String str = urlToLoad;
            int hashCode2;
            if (str == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = str.hashCode();
            }
            int str2 = (hashCode + hashCode2) * 31;
            String str3 = source;
            int hashCode3;
            if (str3 == null) {
                hashCode3 = 0;
            } else {
                hashCode3 = str3.hashCode();
            }
            int m = (str2 + hashCode3) * 31;
            Long str4 = dialogId;
            int hashCode4;
            if (str4 == null) {
                hashCode4 = 0;
            } else {
                hashCode4 = str4.hashCode();
            }
            int i4 = (m + hashCode4) * 31;
            String str5 = originalUrl;
            int hashCode5;
            if (str5 == null) {
                hashCode5 = 0;
            } else {
                hashCode5 = str5.hashCode();
            }
            int h = (i4 + hashCode5) * 31;
            // entryPoint's hash is added last without a further multiplication by 31.
            return entryPoint.hashCode() + h;
        }
        /**
         * Only app and entryPoint are checked, failing immediately on null; urlToLoad, source,
         * dialogId and originalUrl may be null. The str parameter becomes the source field.
         */
        public AppRoute(ApiApplication app, String urlToLoad, String str, Long dialogId, String originalUrl, EntryPoint entryPoint) {
            super(null);
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
            this.app = app;
            this.urlToLoad = urlToLoad;
            source = str;
            this.dialogId = dialogId;
            this.originalUrl = originalUrl;
            this.entryPoint = entryPoint;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppRoute)) {
                return false;
            }
            AppRoute appRoute = (AppRoute) obj;
            if (!Intrinsics.areEqual(app, appRoute.app)) {
                return false;
            }
            if (!Intrinsics.areEqual(urlToLoad, appRoute.urlToLoad)) {
                return false;
            }
            if (!Intrinsics.areEqual(source, appRoute.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(dialogId, appRoute.dialogId)) {
                return false;
            }
            if (!Intrinsics.areEqual(originalUrl, appRoute.originalUrl)) {
                return false;
            }
            // entryPoint is compared by reference, not with equals.
            return entryPoint == appRoute.entryPoint;
        }

        @Override
        public String toString() {
            ApiApplication appApiApplication = app;
            String str = urlToLoad;
            String str2 = source;
            Long dialogId = this.dialogId;
            String originalUrl = this.originalUrl;
            EntryPoint entryPoint = this.entryPoint;
            return "App(app=" + appApiApplication + ", urlToLoad=" + str + ", source=" + str2 + ", dialogId=" + dialogId + ", originalUrl=" + originalUrl + ", entryPoint=" + entryPoint + ")";
        }
    }
}
