/*
 * Binder interface to read an advertising ID and tracking-limit flag and to set opt-out; calls may
 * throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isAdTrackingLimited() throws RemoteException;

    boolean setOptOut(boolean optOut) throws RemoteException;

    String getId() throws RemoteException;
}
