/*
 * Defines a one-method binder interface that posts an event as its class name plus its JSON text,
 * with a Stub that receives the call and a Proxy that sends it. asInterface returns the Stub
 * itself within its own process and wraps any other binder in a Proxy.
 */
package com.cydetec.i.eventbus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A plug-in's event bus service: an event crosses as its class name and its Gson JSON.
 */
public interface IEventBusService extends IInterface {

    void post(String eventClassName, String jsonStr) throws RemoteException;

    public static abstract class Stub extends Binder implements IEventBusService {

        private static final String DESCRIPTOR = "com.cydetec.i.eventbus.IEventBusService";

        /**
         * The only method code; a peer must use the same value and DESCRIPTOR for its post to be
         * dispatched here.
         */
        static final int TRANSACTION_post = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IEventBusService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IEventBusService))) {
                return ((IEventBusService) iin);
            }
            return new IEventBusService.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_post: {
                    data.enforceInterface(DESCRIPTOR);
                    // The two strings are read in the order the Proxy writes them, class name
                    // first; swapping either side would pass the JSON as the class name.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.post(_arg0, _arg1);
                    // Written before returning so that the Proxy's readException finds a success
                    // header.
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Codes other than post and the descriptor query go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IEventBusService {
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

            public void post(String eventClassName, String jsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(eventClassName);
                    _data.writeString(jsonStr);
                    // Blocks until the remote post returns; the parcels are recycled in finally
                    // whether or not it throws.
                    mRemote.transact(Stub.TRANSACTION_post, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
