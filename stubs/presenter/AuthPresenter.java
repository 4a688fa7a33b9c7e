// Stand-in for the superapp SDK's presenter of a browser page (recovered name presenter.AuthPresenter).
package presenter;

public interface AuthPresenter {
}
