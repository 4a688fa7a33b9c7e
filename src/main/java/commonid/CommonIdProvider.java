/*
 * Binder interface that serves a common-id Bundle to other processes. The Stub side registers its
 * descriptor and answers transaction 1 by asking the concrete CommonIdStateProvider subclass to
 * build the bundle. Proxy wraps a remote IBinder for the client side.
 */
package commonid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.commonid.bridge.CommonIdStateProvider;

public interface CommonIdProvider extends IInterface {

    abstract class Stub extends Binder implements CommonIdProvider {
        public static final int $stable = 0;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object directly to
            // callers in the same process.
            attachInterface(this, "com.vk.commonid.ICommonIdProvider");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor string so a client can check
            // which interface it reached.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code != 1) {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
                // Transaction 1 returns the common id bundle
                data.enforceInterface("com.vk.commonid.ICommonIdProvider");
                // The Stub has to be subclassed by CommonIdStateProvider, because any other
                // subclass fails this cast with ClassCastException.
                Bundle bundle = ((CommonIdStateProvider) this).buildBundle();
                reply.writeNoException();
                // The leading 1 marks a non-null parcelable ahead of the bundle's contents, so the
                // reader knows a Bundle follows.
                reply.writeInt(1);
                bundle.writeToParcel(reply, 1);
                return true;
            }
            reply.writeString("com.vk.commonid.ICommonIdProvider");
            return true;
        }

        /**
         * Client-side wrapper. asBinder returns the remote binder rather than the proxy itself.
         */
        public static final class Proxy implements CommonIdProvider {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
