/*
 * Binder IPC interface with one call: it sends a token string to a remote signing provider and
 * gets back a Bundle or null. Proxy2 marshals the call under a fixed interface descriptor with
 * transaction code 1.
 */
package auth.token2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TokenSigningService extends IInterface {
    Bundle signToken(String token) throws RemoteException;

    public abstract class Stub extends Binder implements TokenSigningService {
        public static final int defaultCode = 0;

        // Client-side binder proxy for the remote signing provider.
        public static final class Proxy2 implements TokenSigningService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final Bundle signToken(String token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The remote side checks this descriptor before reading the arguments, so it
                    // must match the provider's string exactly.
                    _data.writeInterfaceToken("com.vk.signtoken.IAnonymousTokenSigningProvider");
                    _data.writeString(token);
                    if (!this.remote.transact(1, _data, _reply, 0)) {
                        int code = TokenSigningService.Stub.defaultCode;
                    }
                    // An exception sent back by the remote side is rethrown here, before any
                    // payload is read.
                    _reply.readException();
                    // The reply starts with a presence int; 0 means the provider returned no
                    // Bundle.
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    // Both parcels go back to the pool even when transact or reading throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
