package mainpage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * Data class for the viewed news and photo galleries.
 *
 * @property viewedNewsIds ids for news that user viewed
 * @property viewedPhotoGalleriesIds ids for photo galleries that user viewed
 */
public final class ViewedItemsData {
	/**
	 * The sets are stored as passed in, so later changes to them change equality and hash of this
	 * object.
	 */
	public final Set<Long> viewedNewsIds;
	public final Set<Long> viewedPhotoGalleriesIds;

	public ViewedItemsData(
		final Set<Long> viewedNewsIds,
		final Set<Long> viewedPhotoGalleriesIds
	) {
		this.viewedNewsIds = viewedNewsIds;
		this.viewedPhotoGalleriesIds = viewedPhotoGalleriesIds;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ViewedItemsData)) {
			return false;
		}
		final ViewedItemsData that = (ViewedItemsData) o;
		return Intrinsics.areEqual(viewedNewsIds, that.viewedNewsIds)
			&& Intrinsics.areEqual(viewedPhotoGalleriesIds, that.viewedPhotoGalleriesIds);
	}

	@Override
	public int hashCode() {
		// Calls hashCode on both sets directly, so neither may be null here.
		return viewedNewsIds.hashCode() * 31 + viewedPhotoGalleriesIds.hashCode();
	}

	@Override
	public String toString() {
		return "ViewedItemsData(viewedNewsIds="
			+ viewedNewsIds
			+ ", viewedPhotoGalleriesIds="
			+ viewedPhotoGalleriesIds
			+ ')';
	}

}
