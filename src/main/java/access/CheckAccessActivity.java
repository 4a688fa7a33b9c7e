/*
 * Hosts the access-check step. It builds a CheckAccessPresenterImpl from its code state, sid and
 * auth state, then attaches itself as that presenter's view. On success the presenter calls close,
 * which sets finished and finishes the host activity. If the screen is destroyed without that
 * flag, StopAction is broadcast so listeners hear onCheckAccessCancelled instead.
 */
package access;

import android.app.Activity;
import android.os.Bundle;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.flow.AuthPresenter;
import auth.verification.AuthFlowFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import rs.l_2;
import ss.m_2;

public final class CheckAccessActivity extends AuthFlowFragment implements CheckAccessView {
  /**
   * Set only by close; onDestroy reads it to tell a completed check from an abandoned one.
   */
  public boolean finished;

  @Override
  public AuthPresenter createPresenter(Bundle savedInstanceState) {
    return new CheckAccessPresenterImpl(getCodeState(), savedInstanceState, getSid(), getAuthState());
  }

  @Override
  public void attachPresenter() {
    ((CheckAccessPresenter) getPresenter()).attachView(this);
  }

  @Override
  public void close() {
    // Set before finish so the onDestroy that follows skips the cancel broadcast.
    finished = true;
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onDestroy() {
    // leaving without a result counts as a cancelled check
    if (!finished) {
      AuthManager.INSTANCE.notifyListeners(StopAction.INSTANCE);
    }
    super.onDestroy();
  }

  /**
   * Callback broadcast on cancel: b casts its argument to AuthListener, rejects null and calls
   * onCheckAccessCancelled.
   */
  public static final class StopAction extends m_2 implements l_2 {
    public static final StopAction INSTANCE = new StopAction();

    public StopAction() {
      super(1);
    }

    @Override
    public final Object b(Object o) {
      AuthListener it = (AuthListener) o;
      Intrinsics.checkNotNullParameter(it, "it");
      it.onCheckAccessCancelled();
      return Unit.INSTANCE;
    }
  }
}
