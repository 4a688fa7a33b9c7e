// Stand-in for the sign-in SDK's consent-screen app entry (recovered name consent.ConsentApp): whether the user
// picked it and the scopes it asks for.
package consent;

public class ConsentApp {
    public boolean selected;
    public ScopesProvider.Item scopes;
}
