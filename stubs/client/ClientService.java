// Stand-in for a Play services / Firebase internal (recovered name client.ClientService): a remote service's binder and its interface descriptor.
package client;

import android.os.IBinder;

public class ClientService {

    public final IBinder binder;

    public final String descriptor;

    public ClientService(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
