/*
 * Provides the Parcelable form of UpdateEvent. writeToParcel writes the seven values as boxed
 * values in a fixed order, the private Parcel constructor reads them back in that same order, and
 * CREATOR is the hook Android uses to rebuild instances.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateEvent extends $AutoValue_UpdateEvent {
	public static final Parcelable.Creator<AutoValue_UpdateEvent> CREATOR = new Creator<AutoValue_UpdateEvent>() {
		public AutoValue_UpdateEvent createFromParcel(Parcel in) {
			return new AutoValue_UpdateEvent(in);
		}

		public AutoValue_UpdateEvent[] newArray(int size) {
			return new AutoValue_UpdateEvent[size];
		}
	};
	/**
	 * The class loader is passed to each readValue call that resolves the boxed types.
	 */
	private static final ClassLoader CL = AutoValue_UpdateEvent.class.getClassLoader();

	public AutoValue_UpdateEvent(boolean wifiOnly, boolean forced, boolean notify, long startTime, long endTime, String version, long size) {
		super(wifiOnly, forced, notify, startTime, endTime, version, size);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * This order must match the reads in the Parcel constructor exactly. The version may be
	 * written as null, but a null boolean or long entry would make the unboxing on read throw.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(Boolean.valueOf(this.isWifiOnly()));
		dest.writeValue(Boolean.valueOf(this.isForced()));
		dest.writeValue(Boolean.valueOf(this.isNotify()));
		dest.writeValue(Long.valueOf(this.getStartTime()));
		dest.writeValue(Long.valueOf(this.getEndTime()));
		dest.writeValue(this.getVersion());
		dest.writeValue(Long.valueOf(this.getSize()));
	}

	private AutoValue_UpdateEvent(Parcel in) {
		this(((Boolean) in.readValue(CL)).booleanValue(),
				((Boolean) in.readValue(CL)).booleanValue(),
				((Boolean) in.readValue(CL)).booleanValue(),
				((Long) in.readValue(CL)).longValue(),
				((Long) in.readValue(CL)).longValue(),
				(String) in.readValue(CL),
				((Long) in.readValue(CL)).longValue());
	}
}
