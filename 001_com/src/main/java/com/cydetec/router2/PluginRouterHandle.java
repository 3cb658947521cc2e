/*
 * Resolves a RouteRequest's URI against plugin route tables and either starts a plugin activity,
 * builds a fragment, invokes a static method or queries an IPC content provider, passing the
 * request to the next RequestHandle when it finds no target. The lookups findPluginTarget,
 * findMethodTarget and findProviderTarget each scan a table and return the first entry whose
 * pattern matches by scheme, host and path. When this class was loaded by the plugin class loader,
 * the tables are read by reflection from the PluginRouteTableHub held by the main class loader,
 * because the plugin's copy of that class has separate static fields. The static injectParams
 * needs no request and hands an Activity or Fragment to a generated injector class.
 */
package com.cydetec.router2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.cydetec.i.Factory;
import com.cydetec.router2.annotation.Param;
import com.cydetec.router2.ipc.IpcProvider;
import com.cydetec.router2.util.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 插件内路由处理器，查询插件内类并路由
 */

public class PluginRouterHandle implements RequestHandle {
    private static final String TAG = "PluginRouterHandle";
    /**
     * Appended to a component's canonical name to find its injector, e.g. com.example.MainActivity
     * becomes com.example.MainActivity$$Router$$ParamInjector.
     */
    private static final String INJECT_INNER_CLASS_NAME = "$$Router$$ParamInjector";

    private RouteRequest mRequest;
    private RequestHandle mNext;


    public PluginRouterHandle(RouteRequest request) {
        mRequest = request;
        // Starts at EMPTY so the delegations below have a handler even if setNext is never called.
        mNext = EMPTY;
    }

    @Override
    public void setNext(RequestHandle handler) {
        mNext = handler;
    }


    @Override
    public Intent getIntent(Context context) {
        // Intent requests are always left to the next handler; plugin activities are started only
        // through navigate.
        return mNext.getIntent(context);
    }

    @Override
    public Object getFragment(Context context) {
        Object fragment;

        // Precedence is a plugin class target, then a static method target, then the next handler;
        // a matched class that is not a Fragment or fails to instantiate yields null here with no
        // fallback.
        Pair<String, ? extends Class<?>> pair = findPluginTarget();
        if (pair != null) {
            fragment = generateFragment(pair.second);
        } else {
            Method method = findMethodTarget();
            if (method != null) {
                fragment = invokeMethod(method);
                if (mRequest.mExtras != null && fragment != null && fragment.getClass().getCanonicalName().equals(Fragment.class.getCanonicalName())) {
                    ((Fragment) fragment).setArguments(mRequest.mExtras);
                }
                if (mRequest.mExtras != null && fragment != null && fragment.getClass().getCanonicalName().equals(android.app.Fragment.class.getCanonicalName())) {
                    ((android.app.Fragment) fragment).setArguments(mRequest.mExtras);
                }
            } else {
                fragment = mNext.getFragment(context);
            }
        }
        return fragment;
    }

    /**
     * The injector class is cached in RouteTableHub.injectors by canonical name after the first
     * successful lookup, while a new injector instance is created on every call; any object other
     * than an Activity or Fragment is rejected with a warning.
     */
    public static void injectParams(Object obj) {
        if (!(obj instanceof Activity)
                && !(obj instanceof Fragment)
                && !(obj instanceof android.app.Fragment)) {
            LogUtil.w(TAG, "The obj you passed must be an instance of Activity or Fragment.");
            return;
        }

        String key = obj.getClass().getCanonicalName();
        Class<ParamInjector> inject;
        if (!RouteTableHub.injectors.containsKey(key)) {
            try {
                inject = (Class<ParamInjector>) Class.forName(key + INJECT_INNER_CLASS_NAME);
                RouteTableHub.injectors.put(key, inject);
            } catch (ClassNotFoundException e) {
                LogUtil.e(TAG, "Inject params failed.", e);
                // Nothing is cached on failure, so a later call for the same class tries
                // Class.forName again.
                return;
            }
        } else {
            inject = RouteTableHub.injectors.get(key);
        }
        try {
            ParamInjector paramInjector = (ParamInjector) inject.newInstance();
            paramInjector.inject(obj);
        } catch (Exception e) {
            LogUtil.e(TAG, "Inject params failed.", e);
        }
    }

    @Override
    public boolean navigate(Context context) {
        // The next handler is asked only when the plugin route fails: no framework, no match, no
        // intent or an unsuccessful start.
        boolean navigateToPlugin = navigateToPlugin(context);
        if (!navigateToPlugin) {
            navigateToPlugin = mNext.navigate(context);
        }
        return navigateToPlugin;
    }

    @Override
    public boolean navigate(Fragment fragment) {
        // Prefers the hosting activity, since navigateToPlugin only starts for a result when the
        // context is an Activity.
        FragmentActivity activity = fragment.getActivity();
        Context context;
        if (activity != null) {
            context = activity;
        } else {
            context = fragment.getContext();
        }
        boolean navigateToPlugin = navigateToPlugin(context);
        if (!navigateToPlugin) {
            navigateToPlugin = mNext.navigate(context);
        }
        return navigateToPlugin;
    }

    @Override
    public boolean navigate(android.app.Fragment fragment) {
        Activity activity = fragment.getActivity();
        boolean navigateToPlugin = navigateToPlugin(activity);
        if (!navigateToPlugin) {
            navigateToPlugin = mNext.navigate(activity);
        }
        return navigateToPlugin;
    }

    private boolean navigateToPlugin(Context context) {
        // Without the plugin framework no plugin can be started, so false hands the request on to
        // the next handler.
        if (!PluginRouteTableHub.hasPluginFramework()) {
            return false;
        }
        boolean result;
        // 查询目标
        Pair<String, ? extends Class<?>> pair = findPluginTarget();
        if (pair == null) {
            result = false;
        } else {
            // 生成Intent
            Intent intent = generateIntent(context, pair.second);
            if (intent == null) {
                result = false;
            } else {
                String pkgName = pair.first;
                String clsName = pair.second.getName();
                // RouteRequest defaults mRequestCode to -1, so a for-result start needs an
                // explicit positive code and an Activity context; otherwise a plain start is made.
                if (mRequest.mRequestCode > 0 && context instanceof Activity) {
                    LogUtil.i(TAG, "start plugin activity for result, activity=" + clsName);
                    result = Factory.startActivityForResult((Activity) context, intent, mRequest.mRequestCode, pkgName, clsName, Integer.MIN_VALUE);
                } else {
                    LogUtil.i(TAG, "start plugin activity, activity=" + clsName);
                    result = Factory.startActivity(context, intent, pkgName, clsName, Integer.MIN_VALUE);
                }

            }
        }
        return result;
    }

    @Override
    public Object call() {
        Method method = findMethodTarget();
        if (method != null) {
            return invokeMethod(method);
        } else {
            return mNext.call();
        }
    }

    @Override
    public Bundle ipc(Context context) {
        // Only provider targets are consulted and there is no delegation; the result stays null
        // when no provider matches, the query returns no cursor or its extras lack the bundle.
        Bundle result = null;

        Class<? extends IpcProvider> providerClass = findProviderTarget();
        if (providerClass != null) {
            Uri uri = Uri.parse("content://" + providerClass.getCanonicalName()
                    + "?query_key=" + Uri.encode(mRequest.mUri.toString()));
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    result = query.getExtras().getBundle("route_provider_bundle");
                } finally {
                    // Closing in finally releases the cursor even when reading its extras throws.
                    query.close();
                }
            }
        }
        return result;
    }

    /**
     * 查找插件内路由目标
     *
     * @return 所在插件与路由目标
     */
    private Pair<String, ? extends Class<?>> findPluginTarget() {
        if (mRequest.mUri != null) {
            // 遍历路由表查询匹配的类路由目标
            Set<Entry<String, Map<String, Class<?>>>> entries;
            // A class loaded by the plugin loader is distinct from the main loader's copy, so the
            // table registered there is fetched reflectively; initialize=false keeps Class.forName
            // from triggering class initialization.
            if (isPluginClassLoader()) {
                try {
                    Class<?> cls = Class.forName(PluginRouteTableHub.class.getName(), false, getMainClassLoader());
                    Field field = cls.getDeclaredField("classRouterTable");
                    field.setAccessible(true);
                    Map<String, Map<String, Class<?>>> classRouterTable = (Map<String, Map<String, Class<?>>>) field.get(cls);

                    entries = classRouterTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find class target in plugin route table error, uri:" + mRequest.mUri, e);

                    // An empty set makes the loop below find nothing, so null is returned and
                    // callers fall through to the next handler.
                    entries = new HashSet<Entry<String, Map<String, Class<?>>>>();
                }
            } else {
                entries = PluginRouteTableHub.classRouterTable.entrySet();
            }
            // The outer map is keyed by plugin package name and each value maps URI patterns to
            // classes; the first match wins, so with duplicate patterns the winner depends on the
            // maps' iteration order.
            for (Entry<String, Map<String, Class<?>>> e : entries) {
                String pkgName = e.getKey();
                for (Entry<String, Class<?>> entry : e.getValue().entrySet()) {
                    if (match(mRequest.mUri, entry.getKey())) {
                        Class<?> target = entry.getValue();
                        LogUtil.i(TAG, "find navigate target in plugin route table, plugin=" + pkgName + "," + "target=" + target);
                        return Pair.create(pkgName, target);
                    }
                }
            }
        } else {
            LogUtil.w(TAG, "can not match target in route table, uri == null.");
        }
        return null;
    }

    /**
     * 查找插件路由目标
     *
     * @return Method
     */
    @Nullable
    private Method findMethodTarget() {
        if (mRequest.mUri != null) {
            // 遍历路由表查询匹配的方法路由目标
            Set<Entry<String, Method>> entries;
            if (isPluginClassLoader()) {
                try {
                    Class<?> cls = Class.forName(PluginRouteTableHub.class.getName(), false, getMainClassLoader());
                    Field field = cls.getDeclaredField("methodRouterTable");
                    field.setAccessible(true);
                    Map<String, Method> classRouterTable = (Map<String, Method>) field.get(cls);

                    entries = classRouterTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find class target in plugin route table error, uri:" + mRequest.mUri, e);

                    entries = new HashSet<Entry<String, Method>>();
                }
            } else {
                entries = PluginRouteTableHub.methodRouterTable.entrySet();
            }
            for (Entry<String, Method> entry : entries) {
                if (match(mRequest.mUri, entry.getKey())) {
                    Method target = entry.getValue();
                    LogUtil.i(TAG, "find method target in route table, method=" + target);
                    return target;
                }
            }
        } else {
            LogUtil.w(TAG, "can not match target in route table, uri == null.");
        }
        return null;
    }

    /**
     * 查找插件路由Provider目标
     *
     * @return Class<? extends IpcProvider>
     */
    @Nullable
    private Class<? extends IpcProvider> findProviderTarget() {
        if (mRequest.mUri != null) {
            // 遍历路由表查询匹配的Provider路由目标
            Set<Entry<String, Class<? extends IpcProvider>>> entries;
            if (isPluginClassLoader()) {
                try {
                    Class<?> cls = Class.forName(PluginRouteTableHub.class.getName(), false, getMainClassLoader());
                    Field field = cls.getDeclaredField("classProviderTable");
                    field.setAccessible(true);
                    Map<String, Class<? extends IpcProvider>> classRouterTable = (Map<String, Class<? extends IpcProvider>>) field.get(cls);

                    entries = classRouterTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find provider target in plugin route table error, uri:" + mRequest.mUri, e);

                    entries = new HashSet<Entry<String, Class<? extends IpcProvider>>>();
                }
            } else {
                // Outside the plugin loader providers come from RouteTableHub, the table that
                // registerModules fills.
                entries = RouteTableHub.classProviderTable.entrySet();
            }
            for (Entry<String, Class<? extends IpcProvider>> entry : entries) {
                if (match(mRequest.mUri, entry.getKey())) {
                    Class<? extends IpcProvider> target = entry.getValue();
                    LogUtil.i(TAG, "find provider target in route table, target=" + target);
                    return target;
                }
            }
        } else {
            LogUtil.w(TAG, "can not match target in route table, uri == null.");
        }
        return null;
    }

    /**
     * 执行方法
     *
     * @param method Method
     * @return 返回值
     */
    private Object invokeMethod(Method method) {
        Object result = null;
        // setAccessible allows non-public methods; invoke with a null receiver needs a static
        // method, and any failure, including mismatched arguments, is logged and becomes a null
        // result.
        method.setAccessible(true);
        try {
            result = method.invoke(null, getMethodParamValues(method));
        } catch (Exception e) {
            LogUtil.e(TAG, "invoke static method failed, method:" + method, e);
        }
        return result;
    }

    /**
     * 产生Intent
     */
    private Intent generateIntent(Context context, Class<?> target) {
        Intent intent = new Intent();
        // An Activity class gives an explicit intent, otherwise a request action gives an implicit
        // one; with neither, null makes navigateToPlugin report failure.
        if (target != null && Activity.class.isAssignableFrom(target)) {
            intent.setClass(context, target);
        } else if (mRequest.mAction != null) {
            intent.setAction(mRequest.mAction);
        } else {
            return null;
        }

        if (mRequest.mExtras != null) {
            intent.putExtras(mRequest.mExtras);
        }
        if (mRequest.mData != null) {
            intent.setData(mRequest.mData);
        }
        if (mRequest.mType != null) {
            intent.setType(mRequest.mType);
        }
        if (mRequest.mFlags != 0) {
            intent.addFlags(mRequest.mFlags);
        }
        return intent;
    }

    /**
     * 产生fragment
     */
    private Object generateFragment(Class<?> target) {
        // Support Fragment is tried before the framework Fragment; newInstance needs a public
        // no-argument constructor, and a failure is logged and falls through, ending in null for
        // classes of neither type.
        if (Fragment.class.isAssignableFrom(target)) {
            try {
                Fragment fragment = (Fragment) target.newInstance();
                if (mRequest.mExtras != null) {
                    fragment.setArguments(mRequest.mExtras);
                }
                return fragment;
            } catch (Exception e) {
                LogUtil.e(TAG, String.format("generate %s instance failed for uri: %s", target, mRequest.mUri), e);
            }
        }
        if (android.app.Fragment.class.isAssignableFrom(target)) {
            try {
                android.app.Fragment fragment = (android.app.Fragment) target.newInstance();
                if (mRequest.mExtras != null) {
                    fragment.setArguments(mRequest.mExtras);
                }
                return fragment;
            } catch (Exception e) {
                LogUtil.e(TAG, String.format("generate %s instance failed for uri: %s", target, mRequest.mUri), e);
            }
        }
        return null;
    }

    /**
     * 完全匹配Uri
     */
    private boolean match(Uri uri, String pattern) {
        Uri patternUri = Uri.parse(pattern);
        boolean schemeMatched = false;
        if (uri.getScheme() != null) {
            schemeMatched = uri.getScheme().equals(patternUri.getScheme());
        } else {
            if (patternUri.getScheme() == null) {
                schemeMatched = true;
            }
        }
        boolean hostMatched = false;
        if (uri.getHost() != null) {
            hostMatched = uri.getHost().equals(patternUri.getHost());
        } else {
            if (patternUri.getHost() == null) {
                hostMatched = true;
            }
        }
        boolean pathMatched = false;
        if (uri.getPath() != null) {
            pathMatched = uri.getPath().equals(patternUri.getPath());
        } else {
            if (patternUri.getPath() == null) {
                pathMatched = true;
            }
        }

        return schemeMatched && hostMatched && pathMatched;
    }

    /**
     * 获取方法参数值数组
     */
    private Object[] getMethodParamValues(Method method) {
        Annotation[][] paramsAnnotations = method.getParameterAnnotations();
        if (paramsAnnotations == null || paramsAnnotations.length == 0) {
            // Returning null for a no-argument method lets invoke call it with no arguments.
            return null;
        }
        // Slots stay aligned with parameter positions; a parameter without @Param keeps a null
        // name and so a null value.
        String[] paramNames = new String[paramsAnnotations.length];
        int i = 0;
        for (Annotation[] p : paramsAnnotations) {
            for (Annotation a : p) {
                Class<? extends Annotation> clz = a.annotationType();
                // Matching by canonical name rather than class identity still succeeds when the
                // annotation class came from a different class loader.
                if (Param.class.getCanonicalName().equals(clz.getCanonicalName())) {
                    try {
                        Method valueMethod = clz.getDeclaredMethod("value");
                        paramNames[i] = ((String) valueMethod.invoke(a));
                    } catch (Exception e) {
                        LogUtil.e(TAG, "annotation Param no method named 'value'", e);
                    }
                }
            }
            i++;
        }
        Object[] values = new Object[paramNames.length];
        int j = 0;
        // With null or empty extras every value stays null; e.g. (@Param("id") String id, int n)
        // with extras {id="7"} gives names [id, null] and values ["7", null].
        if (mRequest.mExtras != null && !mRequest.mExtras.isEmpty()) {
            for (String pn : paramNames) {
                if (pn != null) {
                    values[j] = mRequest.mExtras.get(pn);
                }
                j++;
            }
        }

        LogUtil.i(TAG, "match uri query parameter to method parameter by annotation, get invoke value array:" + Arrays.toString(values));
        return values;
    }

    private ClassLoader getMainClassLoader() {
        ClassLoader mainClassLoader = getClass().getClassLoader();
        if (isPluginClassLoader()) {
            try {
                // On failure the plugin loader itself is returned, and the Class.forName lookups
                // then resolve the plugin's own copy of PluginRouteTableHub.
                Field field = mainClassLoader.getClass().getDeclaredField("mMainClassLoader");
                field.setAccessible(true);
                mainClassLoader = (ClassLoader) field.get(mainClassLoader);
            } catch (Exception e) {
                LogUtil.e(TAG, "get main class loader error", e);
            }
        }
        return mainClassLoader;
    }

    private boolean isPluginClassLoader() {
        ClassLoader classLoader = getClass().getClassLoader();
        // The plugin loader is recognized only by its exact class name.
        return classLoader.getClass().getName().equals("com.cydetec.loader.utils.PluginPathClassLoader");
    }

}
