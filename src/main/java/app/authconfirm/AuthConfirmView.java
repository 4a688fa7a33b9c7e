/*
 * View-side contract the confirmation presenter implements, typed to AuthConfirmContract.
 */
package app.authconfirm;

import auth.verification.AuthFlowView;

public interface AuthConfirmView extends AuthFlowView<AuthConfirmContract> { }
