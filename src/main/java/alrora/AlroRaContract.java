/*
 * Presenter contract whose attached view type is AlroRaView; it adds no members.
 */
package alrora;

import auth.verification.BasePresenter;

public interface AlroRaContract extends BasePresenter<AlroRaView> {
}
