/*
 * Click handler that sends an AppsRequest for the id from presenter.b.x(). It chains
 * ConnectScreenListener instances with arguments 0 to 3 and hands the result with presenter.f to
 * fc.d_2.e. The View argument is only null-checked, and Unit is returned.
 */
package app.screen;

import android.view.View;

import app.font.Intrinsics;
import app.requests.AppsRequest;
import app.requests.ResponseParser;
import app.superapp.SuperappServices;
import app.ui5.AppHub;

import kotlin.Unit;

import java.util.Objects;

import jr.j_2;

import io.reactivex.functions.Consumer;

import rs.l_2;

import ss.m_2;

public final class LoadClickHandler extends m_2 implements l_2 {

	public final ScreenPresenter presenter;

	public LoadClickHandler(ScreenPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}

	@Override
	public final Object b(Object p1) {
		Intrinsics.checkParameterNotNull((View) p1, "it");

		ScreenPresenter presenter = this.presenter;
		long userId = presenter.b.x();

		// The cast throws ClassCastException if the network client is not an AppHub, and
		// requireNonNull throws on null, both before any request is built.
		Objects.requireNonNull((AppHub) SuperappServices.getSuperappApi().networkClient);

		j_2 call =
				ResponseParser.n(
						new AppsRequest(userId, 1),
						null, 1, null)
						.m(new ConnectScreenListener(
								presenter, 0));

		ConnectScreenListener listener =
				new ConnectScreenListener(
						presenter,
						1);

		Consumer<Object> emptyConsumer =
				or.a_2.d;
		io.reactivex.functions.Action completeAction = or.a_2.c;

		j_2 subscribedCall = call.l(
				emptyConsumer,
				listener,
				completeAction,
				completeAction);

		io.reactivex.functions.Action doneAction = or.a_2.c;

		fc.d_2.e(
				subscribedCall.B(
						new ConnectScreenListener(presenter, 2),
						new ConnectScreenListener(presenter, 3),
						doneAction
						),
				presenter.f);

		return Unit.INSTANCE;
	}
}
