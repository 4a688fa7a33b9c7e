/*
 * Declares an abstract Parcelable value type for an update event: three flags, start and end
 * times, a version string and a size. builder() returns $AutoValue_UpdateEvent.Builder, and
 * AutoValue_UpdateEvent extends that class to add parceling. Beside these values, the type also
 * declares a second set of accessors and a second builder interface, UpdateEventBuilder.
 */
package ru.pelraro.contentapps.engine.fragment.busmodels;

import android.os.Parcelable;

public abstract class UpdateEvent implements Parcelable {

	/**
	 * Every setter returns the builder, so calls can be chained and ended with build().
	 */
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
	 * builder() returns this interface, so both its first seven setters and the comment-list
	 * setters below it can be called on the same builder.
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

		/** A comments page's report (CommentsLoader): the same seven values under the comment list's names. */
		UpdateEvent.Builder setWithChildren(boolean withChildren);

		UpdateEvent.Builder setWithAnswers(boolean withAnswers);

		UpdateEvent.Builder setSkipFromDate(boolean skipFromDate);

		UpdateEvent.Builder setFromId(long fromId);

		UpdateEvent.Builder setToId(long toId);

		UpdateEvent.Builder setErrorType(String errorType);

		UpdateEvent.Builder setResponseId(long responseId);
	}

	/** The list event's names of the seven values, as $AutoValue_UpdateEvent holds them. */
	public abstract boolean getAuto();

	public abstract boolean getRefresh();

	public abstract boolean getExplicitErrorHandling();

	public abstract long getParentId();

	public abstract long getCurrentId();

	public abstract String getError();

	public abstract long getResponse();

	/**
	 * Not returned by builder(); it is a separate chaining interface whose build() also yields an
	 * UpdateEvent.
	 */
	public static interface UpdateEventBuilder {
		UpdateEvent.UpdateEventBuilder setAuto(boolean auto);

		UpdateEvent.UpdateEventBuilder setRefresh(boolean refresh);

		UpdateEvent.UpdateEventBuilder setExplicitErrorHandling(boolean explicitErrorHandling);

		UpdateEvent.UpdateEventBuilder setParentId(long parentId);

		UpdateEvent.UpdateEventBuilder setCurrentId(long currentId);

		UpdateEvent.UpdateEventBuilder setError(String error);

		UpdateEvent.UpdateEventBuilder setResponse(long response);

		UpdateEvent build();
	}

}
