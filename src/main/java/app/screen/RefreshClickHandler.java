/*
 * Click handler that applies a b_2 built from presenter.b.z() to presenter.c() through v. It then
 * attaches ConnectScreenListener 5 through m, a DispatchRunnable through n, and listeners 6 and 7
 * with an empty action through B. The View is only null-checked, and Unit is returned.
 */
package app.screen;

import android.view.View;

import app.auth.flow.DispatchRunnable;
import app.font.Intrinsics;
import app.leaderboard.ApiApplication;
import app.shortcut.b_2;

import kotlin.Unit;

import jr.j_2;

import rs.l_2;

import ss.m_2;

public final class RefreshClickHandler extends m_2 implements l_2 {

	public final ScreenPresenter presenter;

	public RefreshClickHandler(ScreenPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}

	@Override
	public final Object b(Object p1) {
		Intrinsics.checkParameterNotNull((View) p1, "it");

		ScreenPresenter presenter = this.presenter;

		ApiApplication app = presenter.b.z();

		j_2 observable =
				presenter.c();

		b_2 transformer =
				new b_2(app, 1);

		observable.v(transformer)
		.m(new ConnectScreenListener(presenter, 5))
		.n(new DispatchRunnable(presenter))
		.B(
				new ConnectScreenListener(presenter, 6),
				new ConnectScreenListener(presenter, 7),
				io.reactivex.internal.functions.Functions.EMPTY_ACTION
				);

		return Unit.INSTANCE;
	}
}
