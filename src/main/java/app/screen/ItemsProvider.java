/*
 * Returns the model's item list, replaced by is.v_2.a when null, wrapped in vr.t_2 and passed the
 * Android main-thread scheduler in both chained calls.
 */
package app.screen;

import app.leaderboard.g_2;

import java.util.List;

import ss.m_2;

public final class ItemsProvider extends m_2 implements rs.a_2 {

	public final g_2 model;

	public ItemsProvider(g_2 model) {
		super(0);
		this.model = model;
	}

	@Override
	public final Object invoke() {

		List items =
				model.a;

		if (items == null) {
			items = is.v_2.a;
		}

		List safeItems =
				items;

		vr.t_2 parsed =
				new vr.t_2<>(safeItems);

		Object obs =
				parsed.D(
						io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.w(
						io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

		return obs;
	}
}
