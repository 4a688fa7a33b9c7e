// Stand-in for the superapp SDK's presenter of an account page (recovered name presenter.AuthPresenterImpl):
// it holds the page's host and the mappers the screen hands it (auth data, credentials, keep-alive flag);
// the SDK's page logic that would call them is not part of this app.
package presenter;

import bridge.BridgeFragment;

import kotlin.jvm.functions.Function1;

public class AuthPresenterImpl implements AuthPresenter {

    public final BridgeFragment host;
    public final Function1<?, ?> authDataMapper;
    public final Function1<?, ?> credentialsMapper;
    public final Function1<Boolean, Boolean> keepAliveMapper;

    public AuthPresenterImpl(BridgeFragment host, Function1<?, ?> authDataMapper, Function1<?, ?> credentialsMapper,
                             Function1<Boolean, Boolean> keepAliveMapper) {
        this.host = host;
        this.authDataMapper = authDataMapper;
        this.credentialsMapper = credentialsMapper;
        this.keepAliveMapper = keepAliveMapper;
    }
}
