// Stand-in for the superapp SDK's account bridge interface (recovered name account.AccountService);
// superapp.bridge.ServiceFactory implements it.
package account;

public interface AccountService {
}
