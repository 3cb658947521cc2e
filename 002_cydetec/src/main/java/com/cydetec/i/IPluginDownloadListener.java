/*
 * Defines a Binder interface for reporting plug-in download progress across processes. The
 * receiving side extends Stub; the sending side wraps the IBinder it got with asInterface and
 * calls the methods. Each call writes the interface token and its int arguments into a Parcel and
 * sends a numbered transaction. onTransact reads the arguments back in the same order, runs the
 * method, and writes a no-exception reply. Transactions use flag 0, so each caller waits until the
 * receiver's method has finished.
 */
package com.cydetec.i;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 插件下载进度回调
 */
public interface IPluginDownloadListener extends IInterface {

    void onStart() throws RemoteException;

    void onUpdate(int progress) throws RemoteException;

    /**
     * @param reason         PluginUpdateManager.PLUGIN_DOWNLOAD_REASON_*
     * @param downloadStatus PluginUpdateManager.PLUGIN_DOWNLOAD_STATUS_*
     */
    void onFinish(int reason, int downloadStatus) throws RemoteException;

    public static abstract class Stub extends Binder implements IPluginDownloadListener {

        /**
         * Both sides must use this same token; enforceInterface compares it on every incoming
         * call.
         */
        private static final String DESCRIPTOR = "com.cydetec.i.IPluginDownloadListener";

        /**
         * Proxy sends these codes and onTransact matches on them, so each method's number must
         * stay unique and the same on both sides.
         */
        static final int TRANSACTION_onStart = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_onUpdate = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onFinish = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registering this object lets queryLocalInterface find it when the caller is in the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPluginDownloadListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process, the object itself is returned and calls skip parceling;
            // otherwise calls go through a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPluginDownloadListener))) {
                return ((IPluginDownloadListener) iin);
            }
            return new IPluginDownloadListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onStart: {
                    // A call whose token does not match is refused here with an exception before
                    // the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    this.onStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onUpdate(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read as reason then status, the order in which Proxy.onFinish
                    // writes them.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFinish(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Answers a caller asking which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Any other code goes to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPluginDownloadListener {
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

            public void onStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onStart, _data, _reply, 0);
                    // readException rethrows, in this process, an exception the receiver reported
                    // in its reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onUpdate(int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    mRemote.transact(Stub.TRANSACTION_onUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onFinish(int reason, int downloadStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(reason);
                    _data.writeInt(downloadStatus);
                    mRemote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
