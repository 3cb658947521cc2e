/*
 * Defines the binder contract of a plug-in download service and its two ends: Stub, which an
 * implementation extends and which turns incoming transactions into calls, and Proxy, which turns
 * calls on a remote binder into transactions. Stub.asInterface gives a client the implementation
 * itself when the binder is in the same process, and a Proxy otherwise. Each Proxy method writes
 * the interface token and its one argument, transacts under that method's code and rethrows any
 * exception the remote side reported. onTransact checks the token, reads the argument back and
 * calls the method.
 */
package com.cydetec.i;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * 插件下载服务：先设置地址、请求头和回调，再 start
 */
public interface IPluginDownloader extends IInterface {

    /**
     * Through a Proxy every method here is a blocking transaction, and a failure of the remote
     * process surfaces as RemoteException.
     */
    void setUrl(String url) throws RemoteException;

    void setHeadParams(Map headParams) throws RemoteException;

    void setPluginDownloadListen(IPluginDownloadListener pluginDownloadListen) throws RemoteException;

    void start(String pluginName) throws RemoteException;

    public static abstract class Stub extends Binder implements IPluginDownloader {

        /**
         * Every Proxy call writes this as the interface token and enforceInterface checks it, so
         * both ends must carry the same string.
         */
        private static final String DESCRIPTOR = "com.cydetec.i.IPluginDownloader";

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION; Proxy and Stub must agree on
         * them, or a call would run a different method on the other side.
         */
        static final int TRANSACTION_setUrl = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_setHeadParams = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setPluginDownloadListen = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_start = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registering this object as the local interface lets queryLocalInterface find it, so
            // asInterface in the same process skips parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPluginDownloader asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a Binder in this process attached under this descriptor; a binder
            // to another process yields null and falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPluginDownloader))) {
                return ((IPluginDownloader) iin);
            }
            return new IPluginDownloader.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_setUrl: {
                    // Rejects a parcel whose token is not this DESCRIPTOR with a
                    // SecurityException, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.setUrl(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setHeadParams: {
                    data.enforceInterface(DESCRIPTOR);
                    // A map crosses the binder as a HashMap.
                    this.setHeadParams(data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPluginDownloadListen: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder gives a null listener; otherwise the listener is the caller's
                    // own object when local, or a proxy through which the service calls back.
                    this.setPluginDownloadListen(IPluginDownloadListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_start: {
                    data.enforceInterface(DESCRIPTOR);
                    this.start(data.readString());
                    reply.writeNoException();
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

        private static class Proxy implements IPluginDownloader {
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

            public void setUrl(String url) throws RemoteException {
                // Both parcels come from the system pool and return to it in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_setUrl, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setHeadParams(Map headParams) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap writes each key and value with writeValue, so every entry must be
                    // of a type a Parcel can carry.
                    _data.writeMap(headParams);
                    mRemote.transact(Stub.TRANSACTION_setHeadParams, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setPluginDownloadListen(IPluginDownloadListener pluginDownloadListen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener travels as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder((((pluginDownloadListen != null)) ? (pluginDownloadListen.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setPluginDownloadListen, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void start(String pluginName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pluginName);
                    // Flags 0 make this a two-way call: the thread waits for the remote start to
                    // return, and readException then rethrows anything it reported.
                    mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
