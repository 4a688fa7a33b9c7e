/*
 * Client-side proxy that turns each service method into one binder call. obtainRequestParcel
 * writes the interface token and the method adds its arguments. transact sends them under a fixed
 * code and checks the reply for a remote exception. The method then reads one value from the reply
 * and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService, IInterface {
    public final IBinder binder;

    public AdvertisingIdServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The flag is sent as 1 for true and 0 for false.
        request.writeInt(optOut ? 1 : 0);
        // The reply holds one int; any non-zero value means true.
        Parcel reply = transact(2, request);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = transact(6, obtainRequestParcel());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transact(1, obtainRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * Returns the reply for the caller to read and recycle; the request is always recycled, and on
     * a RuntimeException the reply is recycled before rethrowing.
     */
    public final Parcel transact(int transactionId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionId, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            request.recycle();
        }
    }
}
