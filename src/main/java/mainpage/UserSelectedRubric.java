/*
 * Pairs a rubric id with its position in a user-ordered list and compares instances by both
 * fields. The static toPositionMap forwards to the companion singleton, which copies each entry
 * into a (rubricId, position) pair, passes an empty HashMap and the pair list to d0_2.D, and
 * returns that same map.
 */
package mainpage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import is.d0_2;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Data class for user selected rubrics.
 *
 * @property rubricId rubric id for rubric user selected
 * @property position position of the rubric in the user-defined list
 */
public final class UserSelectedRubric {
	public final int position;
	public final long rubricId;

	public UserSelectedRubric(
		final long rubricId,
		final int position
	) {
		this.rubricId = rubricId;
		this.position = position;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof UserSelectedRubric)) {
			return false;
		}
		final UserSelectedRubric that = (UserSelectedRubric) o;
		return rubricId == that.rubricId
			&& position == that.position;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by XOR of its high and low halves, then mixes in
		// position: id 5 with position 2 gives 5 * 31 + 2 = 157. Equal objects share both fields,
		// so they hash alike.
		return ((int) (rubricId ^ (rubricId >>> 32))) * 31 + position;
	}

	@Override
	public String toString() {
		return "UserSelectedRubricData(rubricId=" + rubricId + ", position=" + position + ")";
	}

	public static final CompanionC Companion = new CompanionC(null);

	/**
	 * Rubric id to position; see {@link CompanionC#toPositionMap}.
	 */
	public static Map<Long, Integer> toPositionMap(final List<UserSelectedRubric> rubrics) {
		return Companion.toPositionMap(rubrics);
	}

	public static final class CompanionC {

		public CompanionC(final DefaultConstructorMarker constructorMarker) {
		}

		public CompanionC() {
		}

		public final Map<Long, Integer> toPositionMap(final List<UserSelectedRubric> rubrics) {
			Intrinsics.checkNotNullParameter(rubrics, "rubrics");
			Long rubricId;
			// Presized to the list's size, since collectionSizeOrDefault falls back to 10 only for
			// inputs that are not collections.
			final var userSelectedRubrics = new ArrayList<Pair<Long, Integer>>(
				CollectionsKt.collectionSizeOrDefault(rubrics, 10)
			);
			for (final UserSelectedRubric r : rubrics) {
				rubricId = r.rubricId;
				userSelectedRubrics.add(
					new Pair<Long, Integer>(rubricId, r.position)
				);
			}
			final HashMap<Long, Integer> map = new HashMap<Long, Integer>();
			d0_2.D(map, userSelectedRubrics);
			return map;
		}

	}

}
