package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcelable;

/**
 * Immutable value type for update events. Instances come from builder() and are parcelled by
 * AutoValue_UpdateEvent.
 */
public abstract class UpdateEvent implements Parcelable {

	public static UpdateEvent.Builder builder() {
		return new $AutoValue_UpdateEvent.Builder();
	}

	public abstract boolean isWifiOnly();

	public abstract boolean isForced();

	public abstract boolean isNotify();

	public abstract long getStartTime();

	public abstract long getEndTime();

	public abstract String getVersion();

	public abstract long getSize();

	/**
	 * Every setter returns the builder so calls can be chained before build().
	 */
	public static interface Builder {
		UpdateEvent.Builder setWifiOnly(boolean wifiOnly);

		UpdateEvent.Builder setForced(boolean forced);

		UpdateEvent.Builder setNotify(boolean notify);

		UpdateEvent.Builder setStartTime(long startTime);

		UpdateEvent.Builder setEndTime(long endTime);

		UpdateEvent.Builder setVersion(String version);

		UpdateEvent.Builder setSize(long size);

		UpdateEvent build();
	}

}
