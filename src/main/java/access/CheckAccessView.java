/*
 * View contract for the access check, adding only close to its base interfaces.
 */
package access;

import auth.verification.AuthFlowContract;
import auth.verification.BaseView;

public interface CheckAccessView extends BaseView, AuthFlowContract {

  public void close();
}
