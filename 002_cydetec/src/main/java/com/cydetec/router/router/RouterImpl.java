/*
 * Holds registered local routers in a static list shared by every instance, and resolves a URL to
 * the first router having a prefix that the URL starts with.
 */
package com.cydetec.router.router;

import android.os.RemoteException;
import android.util.Log;

import com.cydetec.router.ILocalRouter;
import com.cydetec.router.IRouter;

import java.util.ArrayList;

/**
 * 路由实现
 */
public class RouterImpl extends IRouter.Stub {

    private static final String TAG = "RouterImpl";

    private static ArrayList<ILocalRouter> sLocalRouterList;

    static {
        sLocalRouterList = new ArrayList<>();
    }

    @Override
    public void addLocalRouter(final ILocalRouter localRouter) throws RemoteException {
        // Null routers and routers returning a null prefix list are rejected before the lock is
        // taken.
        if (localRouter == null || localRouter.getUriPrefix() == null) {
            throw new RemoteException("register module failed, localRouter and uri prefix must not null.");
        }
        synchronized (sLocalRouterList) {
            for (String prefix : localRouter.getUriPrefix()) {
                // getLocalRouter locks the same list again, which Java monitors allow on the same
                // thread.
                ILocalRouter lr = getLocalRouter(prefix);
                if (lr != null) {
                    throw new RemoteException("register module failed, url: \"" + lr.getUriPrefix() + "\" already register.");
                }
            }
            Log.d(TAG, "registerModule >>> localRouter:" + localRouter);
            sLocalRouterList.add(localRouter);
        }
    }


    @Override
    public ILocalRouter getLocalRouter(final String url) throws RemoteException {
        synchronized (sLocalRouterList) {
            for (ILocalRouter localRouter : sLocalRouterList) {
                for (String uriPrefix : localRouter.getUriPrefix()) {
                    // Routers are checked in registration order, so the first registered match
                    // wins.
                    if (url.startsWith(uriPrefix)) {
                        return localRouter;
                    }
                }
            }
        }
        return null;
    }
}
