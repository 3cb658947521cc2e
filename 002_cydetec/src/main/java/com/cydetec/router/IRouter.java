/*
 * Binder interface through which modules register a local router and look one up by URL.
 * Stub.asInterface returns the object itself when the binder is in the same process, and otherwise
 * wraps it in Proxy. Proxy writes each call into a Parcel and sends it with a transaction code;
 * the receiving Stub.onTransact reads the Parcel back and calls the concrete method. Both sides
 * must agree on DESCRIPTOR and on the transaction code values.
 */
package com.cydetec.router;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 路由业务接口
 */
public interface IRouter extends IInterface {

    /**
     * 注册路由模块的本地路由
     *
     * @param localRouter 本地路由
     */
    void addLocalRouter(ILocalRouter localRouter) throws RemoteException;


    /**
     * 查找对应的模块
     *
     * @param url 路由地址
     * @return 本地路由
     */
    ILocalRouter getLocalRouter(String url) throws RemoteException;

    /**
     * 路由业务存根实现
     */
    public static abstract class Stub extends Binder implements IRouter {

        /**
         * Interface token written by Proxy and checked by enforceInterface in onTransact. A
         * mismatch makes enforceInterface throw SecurityException instead of running the call.
         */
        private static final String DESCRIPTOR = "com.cydetec.router.IRouter";

        /**
         * Codes start at FIRST_CALL_TRANSACTION because lower values are reserved. Renumbering
         * breaks calls between processes built with different numbering.
         */
        static final int TRANSACTION_addLocalRouter = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_getLocalRouter = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registering this under DESCRIPTOR is what lets queryLocalInterface in asInterface
            // find the object in its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process binder is returned directly, so calls skip
         * marshalling entirely.
         */
        public static IRouter asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRouter))) {
                return ((IRouter) iin);
            }
            return new IRouter.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in exactly the order Proxy wrote them. It writes the
         * no-exception header before any result so that readException on the caller side passes.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_addLocalRouter: {
                    data.enforceInterface(DESCRIPTOR);
                    final ILocalRouter localRouter = ILocalRouter.Stub.asInterface(data.readStrongBinder());
                    this.addLocalRouter(localRouter);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getLocalRouter: {
                    data.enforceInterface(DESCRIPTOR);
                    final String url = data.readString();
                    final ILocalRouter _result = this.getLocalRouter(url);
                    reply.writeNoException();
                    // A null result is sent as a null binder.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                // Answers the framework's descriptor query without a token check, returning
                // DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Used only when the binder lives in another process; each method makes one blocking
         * two-way transaction.
         */
        private static class Proxy implements IRouter {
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

            /**
             * 注册本地路由
             */
            public void addLocalRouter(ILocalRouter localRouter) throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();

                // The finally block recycles both parcels even when transact or readException
                // throws.
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((localRouter != null)) ? (localRouter.asBinder()) : (null)));
                    // Flags 0 makes this a synchronous call that waits for the reply.
                    mRemote.transact(IRouter.Stub.TRANSACTION_addLocalRouter, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; otherwise it
                    // returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public ILocalRouter getLocalRouter(String url) throws RemoteException {
                Parcel _data;
                Parcel _reply;
                ILocalRouter _result;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    mRemote.transact(IRouter.Stub.TRANSACTION_getLocalRouter, _data, _reply, 0);
                    _reply.readException();
                    // The returned binder is turned back into an ILocalRouter, local or proxied.
                    _result = ILocalRouter.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
