/*
 * View contract implemented by PassportFragment, adding nothing to the members of BaseView.
 */
package alrora;

import auth.verification.BaseView;

public interface AlroRaView extends BaseView {
}
