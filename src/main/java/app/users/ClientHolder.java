/*
 * Holds one ServiceFactory reference, fixed at construction.
 */
package app.users;

import superapp.bridge.ServiceFactory;

public final class ClientHolder {
    public final ServiceFactory client;
    
    public ClientHolder(final ServiceFactory client) {
        super();
        this.client = client;
    }
}
