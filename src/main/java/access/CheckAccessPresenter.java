/*
 * Presenter contract for the access check, bound to CheckAccessView, adding nothing of its own.
 */
package access;

import auth.verification.BasePresenter;

public interface CheckAccessPresenter extends BasePresenter<CheckAccessView> {}
