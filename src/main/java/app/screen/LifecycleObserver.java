/*
 * The policy and terms actions each call B on presenter.c() with two ConnectScreenListener
 * instances and an empty action, then pass the result with presenter.f to fc.d_2.e. Only the
 * listener arguments differ: 10 and 11 for policy, 8 and 9 for terms.
 */
package app.screen;

import app.dormelix.DormeLixPresenter;

public final class LifecycleObserver implements DormeLixPresenter {

	public final ScreenPresenter presenter;

	@Override
	public void openPolicy() {
		fc.d_2.e(
				presenter
				.c()
				.B(
						new ConnectScreenListener(presenter, 10),
						new ConnectScreenListener(presenter, 11),
						io.reactivex.internal.functions.Functions.EMPTY_ACTION),
				presenter.f);
	}

	@Override
	public void openTerms() {
		fc.d_2.e(
				presenter
				.c()
				.B(
						new ConnectScreenListener(presenter, 8),
						new ConnectScreenListener(presenter, 9),
						io.reactivex.internal.functions.Functions.EMPTY_ACTION),
				presenter.f);
	}

	public LifecycleObserver(
			ScreenPresenter presenter) {
		this.presenter = presenter;
	}
}
