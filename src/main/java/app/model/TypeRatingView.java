/*
 * Value class pairing a view kind, which has a single possible constant, with an IframeSettings
 * value; its equality, hashing and text are built from these two fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TypeRatingView {

	public enum ViewType {

		@yb.b_2("type_rating_show_review")
		TYPE_RATING_SHOW_REVIEW
	}

	@yb.b_2("type")
	private final ViewType viewType = null;

	@yb.b_2("type_rating_show_review")
	private final IframeSettings ratingView = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TypeRatingView)) {
			return false;
		}
		TypeRatingView other = (TypeRatingView) o;
		if (viewType != other.viewType) {
			return false;
		}
		if (!Intrinsics.areEqual(ratingView, other.ratingView)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		ViewType type = viewType;
		// A null field counts as 0, so with both fields null the result is 0, and a set type with
		// no rating view gives its hash times 31.
		int result = (type == null ? 0 : type.hashCode()) * 31;
		IframeSettings rating = ratingView;
		return result + (rating != null ? rating.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "TypeRatingView(type=" + viewType + ", typeRatingShowReview=" + ratingView + ")";
	}
}
