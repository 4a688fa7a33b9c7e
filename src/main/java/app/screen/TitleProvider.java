/*
 * Ignores its non-null String argument and returns model.c, or an empty string when it is null.
 */
package app.screen;

import app.font.Intrinsics;
import app.leaderboard.g_2;

import rs.l_2;

import ss.m_2;

public final class TitleProvider extends m_2 implements l_2 {

	public final g_2 model;

	public TitleProvider(g_2 model) {
		super(1);
		this.model = model;
	}

	@Override
	public final Object b(Object p1) {
		Intrinsics.checkParameterNotNull((String) p1, "it");

		String title =
				model.c;

		if (title == null) {
			return "";
		}

		return title;
	}
}
