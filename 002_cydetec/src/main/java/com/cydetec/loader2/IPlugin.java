/*
 * Defines the binder interface of a plug-in, a single query by name, plus its Stub and Proxy ends.
 * Stub.asInterface returns the plug-in's own object within its process and a Proxy for any other
 * binder. A Proxy call writes the token and name, waits for the transaction, rethrows a reported
 * exception and then reads the returned binder.
 */
package com.cydetec.loader2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder a plug-in's Entry.create returns: the framework asks it for the plug-in's services
 * by name.
 */
public interface IPlugin extends IInterface {

    /**
     * @return the plug-in's service of that name, or null when it has none
     */
    IBinder query(String name) throws RemoteException;

    public static abstract class Stub extends Binder implements IPlugin {

        private static final String DESCRIPTOR = "com.cydetec.loader2.IPlugin";

        /**
         * The sole transaction code; Proxy and Stub must agree on it and on DESCRIPTOR.
         */
        static final int TRANSACTION_query = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPlugin asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPlugin))) {
                return ((IPlugin) iin);
            }
            return new IPlugin.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _result = this.query(data.readString());
                    // The success header comes before the binder, matching the Proxy, which reads
                    // the exception header first.
                    reply.writeNoException();
                    // The result may be null; writeStrongBinder carries that through, and the
                    // Proxy's readStrongBinder then returns null.
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPlugin {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public IBinder query(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_query, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, so a reported failure throws before any
                    // binder is taken from the reply.
                    _result = _reply.readStrongBinder();
                } finally {
                    // Both parcels return to the pool even when transact throws; _result is
                    // already held outside them.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
