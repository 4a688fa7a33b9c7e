/*
 * Contract for the confirmation screen; it adds nothing to AuthFlowContract.
 */
package app.authconfirm;

import auth.verification.AuthFlowContract;

public interface AuthConfirmContract extends AuthFlowContract { }
