/*
 * Registers notification channels once at construction and then posts notifications through a
 * wrapper around the platform notification manager. The constructor turns each ChannelData into a
 * NotificationChannel and registers the whole list in one call, but only on API 26 and above; on
 * older versions the list is not used. notifyCompat either queues a notification through the
 * wrapper or posts it directly, depending on a flag in its extras. createBuilder returns a builder
 * bound to a channel id.
 */
package app.notify;

import app.text.IframeSettings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.u_2;

import support.compat.q_2;
import support.compat.v_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationChannelHelper {
	public final Context context;
	/**
	 * Holds the platform NotificationManager in its b_5 field, used for channel creation, cancel
	 * and notify, and the context in a_5, which supplies the package name.
	 */
	public final v_2 notificationManager;

	public NotificationChannelHelper(Context context, List<ChannelData> channelDataList) {
		this.context = context;
		this.notificationManager = new v_2(context);
		if (Build.VERSION.SDK_INT >= 26) {
			// Presized to the input size; collectionSizeOrDefault falls back to 10 only for an
			// iterable that is not a collection.
			List<NotificationChannel> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channelDataList, 10));
			for (ChannelData channelData : channelDataList) {
				NotificationChannel channel = new NotificationChannel(channelData.id, context.getString(channelData.titleRes), channelData.importance);

				// Description and light colour are optional; a null leaves the channel's own
				// default in place.
				if (channelData.descriptionRes != null) {
					channel.setDescription(context.getString(channelData.descriptionRes));
				}
				channel.enableLights(channelData.lightsEnabled);

				if (channelData.lightColor != null) {
					channel.setLightColor(channelData.lightColor);
				}

				channel.enableVibration(channelData.vibrationEnabled);
				channels.add(channel);
			}
			if (Build.VERSION.SDK_INT >= 26) {
				// Registration follows the whole loop, so a missing string resource throws before
				// any channel is registered.
				notificationManager.b_5.createNotificationChannels(channels);
			}
		}
	}

	public final void notifyCompat(int notificationId, Notification notification) {
		Bundle extras = notification.extras;
		// Notifications flagged for the side channel are queued there instead of being posted directly
		if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
			// The queued task carries the package name, the id, a null tag and the notification;
			// any notification already posted under this id with a null tag is then cancelled.
			notificationManager.b(new v_2.a_2(notificationManager.a_5.getPackageName(), notificationId, null, notification));
			notificationManager.b_5.cancel(null, notificationId);
		} else {
			// Posts with a null tag, so a later post with the same id replaces this one.
			notificationManager.b_5.notify(null, notificationId, notification);
		}
	}

	public final q_2 createBuilder(String channelId) {
		// A null channel id throws before any builder is made.
		Intrinsics.checkNotNullParameter(channelId, "channelId");
		return new q_2(context, channelId);
	}

	/**
	 * Settings for one channel; equals and hashCode cover all seven fields, so two instances with
	 * the same settings compare equal.
	 */
	public static final class ChannelData {
		public final String id;
		public final int titleRes;
		public final int importance;
		public final Integer descriptionRes;
		public final boolean lightsEnabled;
		public final Integer lightColor;
		public final boolean vibrationEnabled;

		/**
		 * Bits in defaultsMask replace arguments with defaults: 8 drops the description, 0x10
		 * turns lights off and 0x40 turns vibration off. E.g. mask 0x18 gives a null description
		 * and lights off but keeps vibration as passed.
		 */
		public ChannelData(String id, int titleRes, int importance, Integer descriptionRes, boolean lightsEnabled, Integer lightColor, boolean vibrationEnabled, int defaultsMask) {
			this(id, titleRes, importance, (defaultsMask & 8) != 0 ? null : descriptionRes, (defaultsMask & 0x10) != 0 ? false : lightsEnabled, null, (defaultsMask & 0x40) != 0 ? false : vibrationEnabled);
		}

		public ChannelData(String id, int titleRes, int importance, Integer descriptionRes, boolean lightsEnabled, Integer lightColor, boolean vibrationEnabled) {
			Intrinsics.checkNotNullParameter(id, "id");
			this.id = id;
			this.titleRes = titleRes;
			this.importance = importance;
			this.descriptionRes = descriptionRes;
			this.lightsEnabled = lightsEnabled;
			this.lightColor = lightColor;
			this.vibrationEnabled = vibrationEnabled;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ChannelData)) {
				return false;
			}

			ChannelData o = (ChannelData) other;
			// Fields are compared in declaration order and the first difference returns false; the
			// nullable Integers go through areEqual, so two nulls match.
			if (!Intrinsics.areEqual(id, o.id)) {
				return false;
			} else if (titleRes != o.titleRes) {
				return false;
			} else if (importance != o.importance) {
				return false;
			} else if (!Intrinsics.areEqual(descriptionRes, o.descriptionRes)) {
				return false;
			} else if (lightsEnabled != o.lightsEnabled) {
				return false;
			} else if (!Intrinsics.areEqual(lightColor, o.lightColor)) {
				return false;
			} else {
				return vibrationEnabled == o.vibrationEnabled;
			}
		}

		@Override
		public int hashCode() {
			// Usual 31-multiplier chain over every field: a null Integer adds 0 and a boolean adds
			// 1 or 0.
			int hashCode = (((((id.hashCode() * 31) + titleRes) * 31) + importance) * 31) + (descriptionRes == null ? 0 : descriptionRes.hashCode());
			hashCode = (hashCode * 31) + (lightsEnabled ? 1 : 0);
			hashCode = (hashCode * 31) + (lightColor == null ? 0 : lightColor.hashCode());
			return (hashCode * 31) + (vibrationEnabled ? 1 : 0);
		}

		@Override
		public String toString() {
			// Produces text such as "NotificationChannelData(id=alerts, title=…,
			// enableVibration=true)", listing the fields in declaration order.
			StringBuilder builder = IframeSettings.a("NotificationChannelData(id=");
			builder.append(id);
			builder.append(", title=");
			builder.append(titleRes);
			builder.append(", importance=");
			builder.append(importance);
			builder.append(", description=");
			builder.append(descriptionRes);
			builder.append(", enableLights=");
			builder.append(lightsEnabled);
			builder.append(", lightColor=");
			builder.append(lightColor);
			builder.append(", enableVibration=");
			return u_2.a(builder, vibrationEnabled, ')');
		}
	}
}
