/*
 * Concrete AppWall service that allows every load and always passes true as the enabled flag.
 */
package ru.pelraro.ads.appwall;

/**
 * Simple service to load AppWall.
 */
public class SimpleAppwallServiceImpl extends AppwallService {

    @Override
    public boolean isLoadAllowed() {
        return true;
    }

    @Override
    protected boolean isAppwallEnabled() {
        return true;
    }

}
