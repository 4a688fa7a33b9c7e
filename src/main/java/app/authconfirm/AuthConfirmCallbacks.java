/*
 * Routes RxJava callbacks from the confirmation presenter to presenter methods, choosing the
 * branch by a type code fixed at construction. Type 0 stores an emitted session id in the
 * presenter. Type 1 shows an email code state and starts the timer, and type 2 shows a mapped
 * error. Type 3 passes a confirm response on, and any other value hands the throwable to
 * handleError together with the current sid.
 */
package app.authconfirm;

import android.content.Context;

import app.auth.flow.AuthView;
import app.phone.ErrorMapper;
import auth.verification.AuthFlowPresenter;
import auth.verification.CodeState;
import auth4.AuthConfirmResponse;

public final class AuthConfirmCallbacks implements io.reactivex.functions.Consumer {

	public final int type;

	public final AuthConfirmPresenter owner;

	@Override
	public final void accept(final Object argument) {
		// Each instance handles one kind of value, so the cast in each branch relies on the type
		// code matching the stream the instance was subscribed to.
		switch (this.type) {
			case 0: {
				final AuthConfirmPresenter this$2 = this.owner;
				final String newSid = (String) argument;
				this$2.sid = newSid;
				return;
			}
			case 1: {
				final AuthFlowPresenter this$4 = this.owner;
				this$4.showCodeState(new CodeState.EmailCodeState(0L, 1));
				this$4.onCodeRequested();
				this$4.startTimer();
				return;
			}
			case 2: {
				final AuthFlowPresenter this$6 = this.owner;
				final Throwable it5 = (Throwable) argument;
				final Context context = this$6.getContext();
				final ErrorMapper.VkError error = ErrorMapper.toVkError(context, it5);
				final AuthView authView = this$6.getView();
				// With no attached view the mapped error is dropped rather than raising an
				// exception.
				if (authView != null) {
					authView.showError(error);
				}
				return;
			}
			case 3: {
				final AuthConfirmPresenter this$8 = this.owner;
				final AuthConfirmResponse it7 = (AuthConfirmResponse) argument;
				this$8.onConfirmResponse(it7);
				return;
			}
			default: {
				final AuthConfirmPresenter this$10 = this.owner;
				final Throwable it9 = (Throwable) argument;
				// The sid is read when the error arrives, so it reflects any update already made
				// by a type 0 callback.
				final String sid = this$10.sid;
				this$10.handleError(sid, it9);
				return;
			}
		}
	}

	public AuthConfirmCallbacks(final AuthConfirmPresenter this0, final int type) {
		super();
		this.type = type;
		this.owner = this0;
	}
}
