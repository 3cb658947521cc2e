/*
 * Binder interface through which a module's router reports its URI prefixes, whether it runs in
 * this process or another. A module subclasses Stub and implements getUriPrefix. asInterface gives
 * a caller either that object or a Proxy that sends the call as a transaction, which onTransact on
 * the serving side unpacks.
 */
package com.cydetec.router;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 模块的本地路由：一个模块注册它所负责的路由地址前缀
 */
public interface ILocalRouter extends IInterface {

    /**
     * 本模块负责的路由地址前缀
     *
     * @return 前缀数组，RouterImpl 按前缀匹配路由地址
     */
    String[] getUriPrefix() throws RemoteException;

    /**
     * 本地路由存根实现
     */
    public static abstract class Stub extends Binder implements ILocalRouter {

        /**
         * Token the Proxy writes first and onTransact checks, so both sides must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.cydetec.router.ILocalRouter";

        static final int TRANSACTION_getUriPrefix = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            // Lets queryLocalInterface find this object, so callers in the same process get it
            // directly, without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null and a local binder the object itself; a remote one is wrapped
         * in a Proxy.
         */
        public static ILocalRouter asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocalRouter))) {
                return ((ILocalRouter) iin);
            }
            return new ILocalRouter.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getUriPrefix: {
                    data.enforceInterface(DESCRIPTOR);
                    final String[] _result = this.getUriPrefix();
                    // Must come before the result, because the Proxy's readException reads this
                    // marker first.
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                // Answers a descriptor query without calling the implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Other codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILocalRouter {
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

            public String[] getUriPrefix() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(ILocalRouter.Stub.TRANSACTION_getUriPrefix, _data, _reply, 0);
                    // Rethrows an exception the serving side wrote into the reply.
                    _reply.readException();
                    _result = _reply.createStringArray();
                } finally {
                    // Parcels come from a pool and go back here even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
