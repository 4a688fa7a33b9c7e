/*
 * Defines a one-method Binder interface that reports whether something is a duplicate, with a
 * local stub that answers transactions and a proxy that calls across processes. The proxy writes
 * the descriptor as an interface token and transacts TRANSACTION_isDuplicate. The stub checks that
 * token, calls isDuplicate, and replies with a no-exception marker plus an int, 1 for true and 0
 * for false, which the proxy reads back. Both sides must use the same descriptor string and
 * transaction code.
 */
package app.widget5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the widget duplication checker.
 */
public interface DuplicationCheckerInterface extends IInterface {

    boolean isDuplicate();

    public abstract class DuplicationCheckerStub extends Binder implements DuplicationCheckerInterface {

        /**
         * Read by the proxy when the remote side did not handle the transaction.
         */
        public static final int UNHANDLED_TRANSACTION;

        static {
            UNHANDLED_TRANSACTION = 0;
        }

        private static final String DESCRIPTOR = "ru.pelraro.search.searchwidget.IDuplicationCheckerInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public DuplicationCheckerStub() {
            // Registers this binder under DESCRIPTOR, so a queryLocalInterface call in the same
            // process with that descriptor returns this object.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                switch (code) {
                    // Answers INTERFACE_TRANSACTION with the descriptor, so a caller can check
                    // which interface the binder speaks.
                    case INTERFACE_TRANSACTION:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    case TRANSACTION_isDuplicate:
                        // enforceInterface throws SecurityException when the caller's token
                        // differs from DESCRIPTOR, and it does so before isDuplicate runs.
                        data.enforceInterface(DESCRIPTOR);
                        boolean _res = this.isDuplicate();
                        reply.writeNoException();
                        reply.writeInt(_res ? 1 : 0);
                        return true;
                }
                // Codes other than the two handled above go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }

        /**
         * Proxy implementation of {@link DuplicationCheckerInterface}
         */
        public static class DuplicationCheckerProxy implements DuplicationCheckerInterface {
            public IBinder mRemote;

            public DuplicationCheckerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isDuplicate() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The token must come first in the parcel to match the enforceInterface
                        // check in onTransact.
                        _data.writeInterfaceToken(DESCRIPTOR);
                        if (!mRemote.transact(TRANSACTION_isDuplicate, _data, _reply, 0)) {
                            int unhandled = DuplicationCheckerStub.UNHANDLED_TRANSACTION;
                        }
                        // readException rethrows any exception the remote side recorded, before
                        // the result int is read.
                        _reply.readException();
                        boolean _result = _reply.readInt() != 0;
                        return _result;
                    } finally {
                        // Both parcels come from the pool and are returned here on every path,
                        // including failures.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable e) {
                    // Any throwable, including a checked RemoteException, leaves unwrapped through
                    // sneakyThrow, so isDuplicate need not declare it.
                    throw sneakyThrow(e);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * FIRST_CALL_TRANSACTION + 0 is the code that both proxy and stub use for isDuplicate.
         */
        static final int TRANSACTION_isDuplicate = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
