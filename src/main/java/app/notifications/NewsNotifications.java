/*
 * Builds notification titles for news pushes and defines the immutable value that carries one
 * push: its rubric, sent time, news item and analytics link. The context goes to the helper base
 * along with the channel list. It is also kept here so buildTitle can read the app name.
 * NewsNotificationData has value semantics: equality, hash and text form cover all four fields.
 */
package app.notifications;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notify.NotificationChannelHelper;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;

import strings.StringBuilders;
import strings.StringConcat;

import format.ToStringHelper;

public final class NewsNotifications extends NotificationChannelHelper {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    /**
     * Kept for string lookups; the constructor null-checks channels but not the context.
     */
    public final Context context;

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }

    /**
     * With an app name of "News" and a rubric of "Sport", the result is "News : Sport"; a null
     * rubric gives just the app name.
     */
    public final String buildTitle(NewsNotificationData notificationData) {
        String appName = this.context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
        String rubricTitle = notificationData.rubricTitle;
        return rubricTitle != null ? StringConcat.concat(appName, " : ", rubricTitle) : appName;
    }

    public NewsNotifications(Context context, List<NotificationChannelHelper.ChannelData> channels) {
        super(context, channels);
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.context = context;
    }

    public static final class NewsNotificationData {
        public final NewsData newsData;
        public final String openPushAnalyticLink;
        public final String rubricTitle;
        public final long sentTime;

        public NewsNotificationData(String rubricTitle, long sentTime, NewsData newsData, String openPushAnalyticLink) {
            this.rubricTitle = rubricTitle;
            this.sentTime = sentTime;
            this.newsData = newsData;
            this.openPushAnalyticLink = openPushAnalyticLink;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewsNotificationData)) {
                return false;
            }
            NewsNotificationData other = (NewsNotificationData) obj;
            // sentTime is compared with ==, and the other three fields go through areEqual, which
            // treats two nulls as equal.
            return Intrinsics.areEqual(this.rubricTitle, other.rubricTitle) && this.sentTime == other.sentTime && Intrinsics.areEqual(this.newsData, other.newsData) && Intrinsics.areEqual(this.openPushAnalyticLink, other.openPushAnalyticLink);
        }

        @Override
        public int hashCode() {
            String title = this.rubricTitle;
            // A null rubric or link counts as hash 0, but newsData is dereferenced directly below,
            // so it must not be null.
            int titleHash = (title == null ? 0 : title.hashCode()) * 31;
            long time = this.sentTime;
            // The long is folded into an int by xoring its two halves, then result = (newsData
            // hash + (titleHash + timeHash) * 31) * 31. For example, a null title, sentTime 1 and
            // a newsData hash of 2 give (2 + 31) * 31 = 1023 before the link hash is added.
            int result = (this.newsData.hashCode() + (titleHash + ((int) (time ^ (time >>> 32)))) * 31) * 31;
            String link = this.openPushAnalyticLink;
            return result + (link != null ? link.hashCode() : 0);
        }

        @Override
        public String toString() {
            return ToStringHelper.finish(StringBuilders.create("NewsNotificationData(rubricTitle=").append(this.rubricTitle).append(", sentTime=").append(this.sentTime).append(", newsData=").append(this.newsData).append(", openPushAnalyticLink="), this.openPushAnalyticLink, ')');
        }
    }
}
