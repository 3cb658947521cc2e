/*
 * Resolves a route request's URI against the route tables and turns the match into an Intent, a
 * fragment, a static method call or a content-provider query. Each public operation tries a method
 * target, class target or provider target here and passes the request to mNext when nothing usable
 * is found. When this class runs under a plugin class loader, the tables are read by reflection
 * from the RouteTableHub loaded by the host's main class loader. injectParams is a separate static
 * entry point that fills a screen's fields through a generated injector class.
 */
package com.cydetec.router2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.cydetec.loader.utils.PluginDexClassLoader;
import com.cydetec.loader.utils.PluginPathClassLoader;
import com.cydetec.router2.annotation.Param;
import com.cydetec.router2.ipc.IpcProvider;
import com.cydetec.router2.util.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouterHandle implements RequestHandle {

    private static final String TAG = "RouterHandle";

    /**
     * Suffix added to a target's canonical name to form its generated injector class, e.g.
     * com.a.MainActivity becomes com.a.MainActivity$$Router$$ParamInjector.
     */
    private static final String INJECT_INNER_CLASS_NAME = "$$Router$$ParamInjector";

    private RouteRequest mRequest;
    /**
     * Starts as EMPTY until setNext replaces it; every failed lookup in this class forwards to it.
     */
    private RequestHandle mNext;

    public RouterHandle(RouteRequest request) {
        mRequest = request;
        mNext = EMPTY;
    }

    @Override
    public void setNext(RequestHandle handler) {
        this.mNext = handler;
    }

    @Override
    public Intent getIntent(Context context) {
        // The class lookup runs before the method lookup, but a method target that returns an
        // Intent takes priority. That method is invoked even when its result is not an Intent and
        // is then discarded.
        Object target = findClassTarget();
        Method med = findMethodTarget();

        if (med != null){

            Object obj = invokeMethod(med);
            if (obj instanceof Intent){
                return (Intent) obj;
            }
        }
        // target may be null here; generateIntent then falls back to an implicit Intent from
        // mAction. Unlike navigate, this path does not check that any activity resolves the
        // Intent.
        Intent intent = generateIntent(context,(Class<?>) target);

        if (intent == null) {
            return mNext.getIntent(context);
        } else {
            return intent;
        }
    }

    @Override
    public Object getFragment(Context context) {
        Object target = findClassTarget();
        Object fragment;
        // A matched class that is neither kind of Fragment yields null from generateFragment and
        // goes to mNext, without trying a method target.
        if (target != null) {
            fragment = generateFragment((Class<?>) target);
            if (fragment == null) {
                return mNext.getFragment(context);
            } else {
                return fragment;
            }

        } else {
            Method med = findMethodTarget();
            if (med != null) {
                fragment = invokeMethod(med);

                // Two separate instanceof checks are needed because the support and platform
                // Fragment types are unrelated classes.
                if (fragment instanceof Fragment && mRequest.mExtras != null) {
                    ((Fragment) fragment).setArguments(mRequest.mExtras);
                }

                if (fragment instanceof android.app.Fragment && mRequest.mExtras != null) {
                    ((android.app.Fragment) fragment).setArguments(mRequest.mExtras);
                }

                return fragment;
            } else {
                return mNext.getFragment(context);
            }

        }

    }


    public static void injectParams(Object target) {
        if (!(target instanceof Activity || target instanceof Fragment
                || target instanceof android.app.Fragment)) {
            LogUtil.w(TAG, "The obj you passed must be an instance of Activity or Fragment.");
            return;
        }

        String clsName = target.getClass().getCanonicalName();
        Class<ParamInjector> clazz;

        // Caches the injector class per target class name, so Class.forName runs once per class. A
        // new injector instance is still created on every call.
        if (!RouteTableHub.injectors.containsKey(clsName)) {
            try {
                clazz = (Class<ParamInjector>) Class
                        .forName(clsName + INJECT_INNER_CLASS_NAME);
                RouteTableHub.injectors.put(clsName, clazz);
            } catch (ClassNotFoundException e) {
                LogUtil.e(TAG, "Inject params failed.", e);
                return;
            }
        } else {
            clazz = RouteTableHub.injectors.get(clsName);
        }

        try {
            ParamInjector injector = clazz.newInstance();
            injector.inject(target);
        } catch (Exception e) {
            LogUtil.e(TAG, "Inject params failed.", e);
        }
    }

    @Override
    public boolean navigate(Context context) {
        Intent intent = generateIntent(context);
        if (intent == null) {
            return mNext.navigate(context);
        }

        if (context instanceof Activity) {
            // A negative mRequestCode means no result is expected; zero or more starts the
            // activity for a result.
            if (mRequest.mRequestCode < 0) {
                ActivityCompat.startActivity(context, intent, null);
            } else {
                ActivityCompat.startActivityForResult((Activity) context, intent, mRequest.mRequestCode, null);
            }
        } else {
            // A context that is not an Activity has no task of its own, so Android requires
            // NEW_TASK to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextCompat.startActivity(context, intent, null);
        }
        return true;
    }

    @Override
    public boolean navigate(Fragment fragment) {
        // getActivity is null while the fragment is detached, so getContext is tried as a
        // fallback.
        Context context = fragment.getActivity();
        if (context == null) {
            context = fragment.getContext();
        }
        Intent intent = generateIntent(context);

        if (intent == null) {
            return mNext.navigate(fragment);
        }

        if (mRequest.mRequestCode < 0) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, mRequest.mRequestCode);
        }
        return true;
    }

    @Override
    public boolean navigate(android.app.Fragment fragment) {
        Context context = fragment.getActivity();
        Intent intent = generateIntent(context);

        if (intent == null) {
            return mNext.navigate(context);
        }

        if (mRequest.mRequestCode < 0) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, mRequest.mRequestCode);
        }
        return true;
    }

    @Override
    public Object call() {
        Method med =  findMethodTarget();
        if (med != null) {
            return invokeMethod(med);
        } else {
            return mNext.call();
        }

    }

    @Override
    public Bundle ipc(Context context) {
        Class<? extends IpcProvider> cls = findProviderTarget();
        Bundle bundle = null;
        if (cls != null) {
            Uri uri =
                    Uri.parse("content://" + cls.getCanonicalName() + "?query_key=" + Uri.encode(mRequest.mUri
                            .toString()));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    bundle = cursor.getExtras().getBundle("route_provider_bundle");
                } finally {
                    // The cursor is closed even if reading the extras throws.
                    cursor.close();
                }
            } else {
                // A null cursor means no provider answered the query, so the request goes down the
                // chain.
                return mNext.ipc(context);
            }
        } else {
            return mNext.ipc(context);
        }

        return bundle;
    }

    private Object findClassTarget() {
        Class<?> result = null;

        if (mRequest.mUri != null) {
            Set<Map.Entry<String, Class<?>>> classes;
            // Under a plugin loader, this copy of RouteTableHub is a different class from the
            // host's. The host copy is loaded without initializing it, and its static field is
            // read, so the receiver passed to get is ignored.
            if (isPluginClassLoader()) {
                try {
                    Class<?> tableKeeper = Class.forName(RouteTableHub.class.getName(), false, getMainClassLoader());
                    Field tableField = tableKeeper.getDeclaredField("classRouterTable");
                    tableField.setAccessible(true);
                    Map<String, Class<?>> pluginTable = (Map<String, Class<?>>) tableField.get(tableKeeper);
                    classes = pluginTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find class target in route table error, uri:" + mRequest.mUri, e);
                    // A reflection failure leaves an empty set, so no entry matches and the result
                    // is null.
                    classes = new HashSet<>();
                }
            } else {
                classes = RouteTableHub.classRouterTable.entrySet();
            }
            // The first matching key wins, so if several keys match, the map's iteration order
            // decides which target is returned.
            for (Map.Entry<String, Class<?>> entry : classes) {
                if (match(mRequest.mUri, entry.getKey())) {
                    result = entry.getValue();
                    LogUtil.i(TAG, "find class target in route table, target=" + result);
                    break;
                }
            }
        }

        return result;
    }

    @Nullable
    private Method findMethodTarget() {
        Method result = null;

        if (mRequest.mUri != null) {
            Set<Map.Entry<String, Method>> methods;
            // Same host-table lookup as findClassTarget, but on methodRouterTable.
            if (isPluginClassLoader()) {
                try {
                    Class<?> tableKeeper = Class.forName(RouteTableHub.class.getName(), false, getMainClassLoader());
                    Field tableField = tableKeeper.getDeclaredField("methodRouterTable");
                    tableField.setAccessible(true);
                    Map<String, Method> pluginTable = (Map<String, Method>) tableField.get(tableKeeper);
                    methods = pluginTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find method target in route table error, uri:" + mRequest.mUri, e);
                    methods = new HashSet<>();
                }
            } else {
                methods = RouteTableHub.methodRouterTable.entrySet();
            }
            for (Map.Entry<String, Method> entry : methods) {
                if (match(mRequest.mUri, entry.getKey())) {
                    result = entry.getValue();
                    LogUtil.i(TAG, "find method target in route table, method=" + result);
                    break;
                }
            }
        } else {
            LogUtil.w(TAG, "can not match target in route table, uri == null.");
        }

        return result;
    }

    @Nullable
    private Class<? extends IpcProvider> findProviderTarget() {
        Class<? extends IpcProvider> result = null;

        if (mRequest.mUri != null) {
            Set<Map.Entry<String, Class<? extends IpcProvider>>> providers;
            // Same host-table lookup as findClassTarget, but on classProviderTable.
            if (isPluginClassLoader()) {
                try {
                    Class<?> tableKeeper = Class.forName(RouteTableHub.class.getName(), false, getMainClassLoader());
                    Field tableField = tableKeeper.getDeclaredField("classProviderTable");
                    tableField.setAccessible(true);
                    Map<String, Class<? extends IpcProvider>> pluginTable =
                            (Map<String, Class<? extends IpcProvider>>) tableField.get(tableKeeper);
                    providers = pluginTable.entrySet();
                } catch (Exception e) {
                    LogUtil.e(TAG, "find provider target in route table error, uri:" + mRequest.mUri, e);
                    providers = new HashSet<>();
                }
            } else {
                providers = RouteTableHub.classProviderTable.entrySet();
            }
            for (Map.Entry<String, Class<? extends IpcProvider>> entry : providers) {
                if (match(mRequest.mUri, entry.getKey())) {
                    result = entry.getValue();
                    LogUtil.i(TAG, "find provider target in route table, target=" + result);
                    break;
                }
            }
        } else {
            LogUtil.w(TAG, "can not match target in route table, uri == null.");
        }

        return result;
    }

    private boolean checkIntent(Context context, Intent intent) {
        // Flags 0 means any activity declared for the Intent counts, whether exported or not.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        return resInfo != null && resInfo.size() > 0;
    }

    private Object invokeMethod(Method med) {
        Object invokeObj =  null;
        if (med != null) {
            med.setAccessible(true);
            try {
                // The null receiver means only static methods can be invoked. Any failure,
                // including a null argument for a primitive parameter, is logged and yields null.
                invokeObj = med.invoke(null, getMethodParamValues(med));
            } catch (Exception e) {
                LogUtil.e(TAG, "invoke static method failed", e);
            }
        }

        return invokeObj;
    }

    private Intent generateIntent(Context context) {
        Class<?> cls = (Class<?>) findClassTarget();
        if (cls == null) {
            LogUtil.i(TAG, "there is no direct target find in router table, will try implicit start for next.");
        }

        Intent intent = generateIntent(context, cls);
        // A null Intent means neither a class target nor an action exists, and the caller
        // delegates. A non-null Intent that resolves to no activity is a hard error instead.
        if (intent != null && !checkIntent(context, intent)) {
            throw new IllegalArgumentException("can not match activity, have you declared this activity in your" +
            		" AndroidManifest.xml?" + intent);
        }
        return intent;
    }

    private Intent generateIntent(Context context, Class<?> cls) {
        Intent intent = new Intent();

        // An Activity class gives an explicit Intent. Any other match, or no match, needs mAction
        // for an implicit Intent, otherwise null is returned.
        if (cls != null && Activity.class.isAssignableFrom(cls)) {
            intent.setClass(context, cls);
        } else {
            if (mRequest.mAction == null) {
                return null;
            } else {
                intent.setAction(mRequest.mAction);
            }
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

        // Flags are added to any already set, and zero is skipped.
        if (mRequest.mFlags != 0) {
            intent.addFlags(mRequest.mFlags);
        }
        return intent;
    }

    private Object generateFragment(Class<?> cls) {
        Object fragment;

        // The target needs an accessible no-argument constructor. If creating a support Fragment
        // fails, the error is logged and the platform Fragment check is tried next, ending in
        // null.
        if (Fragment.class.isAssignableFrom(cls)) {
            try {
                fragment = cls.newInstance();
                if (mRequest.mExtras != null) {
                    ((Fragment) fragment).setArguments(mRequest.mExtras);
                }
                return fragment;
            } catch (Exception e) {
                LogUtil.e(TAG, String.format("generate %s instance failed for uri: %s", cls, mRequest.mUri), e);
            }
        }

        if (android.app.Fragment.class.isAssignableFrom(cls)) {
            try {
                fragment = cls.newInstance();
                if (mRequest.mExtras != null) {
                    ((android.app.Fragment) fragment).setArguments(mRequest.mExtras);
                }
                return fragment;
            } catch (Exception e) {
                LogUtil.e(TAG, String.format("generate %s instance failed for uri: %s", cls, mRequest.mUri), e);
            }
        }

        return null;
    }

    private boolean match(Uri uri, String target) {
        Uri targetUri = Uri.parse(target);

        boolean schemeMatched = true;
        if (uri.getScheme() != null) {
            schemeMatched = uri.getScheme().equals(targetUri.getScheme());
        } else if (targetUri.getScheme() != null) {
            schemeMatched = false;
        }

        boolean authorityMatched = true;
        if (uri.getHost() != null) {
            authorityMatched = uri.getHost().equals(targetUri.getHost());
        } else if (targetUri.getHost() != null) {
            authorityMatched = false;
        }

        boolean pathMatched = true;
        if (uri.getPath() != null) {
            pathMatched = uri.getPath().equals(targetUri.getPath());
        } else if (targetUri.getPath() != null) {
            pathMatched = false;
        }

        return schemeMatched && authorityMatched && pathMatched;
    }

    private Object[] getMethodParamValues(Method method) {
        Object[] values = null;
        // One array per parameter keeps index aligned with the parameter position, and parameters
        // without @Param keep a null name.
        Annotation[][] annotations = method.getParameterAnnotations();
        if (annotations != null && annotations.length != 0) {
            String[] annotationsStr = new String[annotations.length];
            int index = 0;
            for (Annotation[] arr : annotations) {

                for (Annotation anno : arr) {
                    Class<? extends Annotation> annotationType = anno.annotationType();


                    // Under a plugin loader, the annotation's type may come from another class
                    // loader, so instanceof Param could fail. The type is compared by name
                    // instead, and value() is called reflectively.
                    if (isPluginClassLoader()
                            && Param.class.getCanonicalName().equals(annotationType.getCanonicalName())) {
                        // 反射方式取出值
                        try {
                            Method annotationMethod = annotationType.getDeclaredMethod("value");
                            String annotationValue = (String) annotationMethod.invoke(anno);
                            annotationsStr[index] = annotationValue;
                        } catch (Exception e) {
                            LogUtil.e(TAG, "annotation Param no method named 'value'", e);
                        }
                    } else {
                        if (anno instanceof Param) {
                            Param param = (Param) anno;
                            annotationsStr[index] = param.value();
                        }
                    }
                }
                index ++;

            }

            // Values are looked up in the request extras by each @Param name. For foo(@Param("id")
            // String id, Context c) with extras {id="7"}, the result is ["7", null]. If extras are
            // null or empty, every slot stays null.
            values = new Object[annotationsStr.length];
            index = 0;

            if (mRequest.mExtras != null && !mRequest.mExtras.isEmpty()) {
                for (String str : annotationsStr) {
                    if (str != null) {
                        values[index] = mRequest.mExtras.get(str);

                    }
                    index++;
                }
            }

            LogUtil.i(TAG, "match uri query parameter to method parameter by annotation, get invoke value array:"
                    + Arrays.toString(values));
        }
        // Null is returned for a method without parameters, which invoke accepts as an empty
        // argument list.
        return values;
    }

    private ClassLoader getMainClassLoader() {
        ClassLoader classLoader = this.getClass().getClassLoader();
        if (isPluginClassLoader()) {
            try {
                // Reads the plugin loader's private mMainClassLoader field. If that fails, this
                // class's own loader is returned.
                Field field = classLoader.getClass().getDeclaredField("mMainClassLoader");
                field.setAccessible(true);
                classLoader = (ClassLoader) field.get(classLoader);
            } catch (Exception e) {
                LogUtil.e(TAG, "get main class loader error", e);
            }
        }
        return classLoader;
    }

    private boolean isPluginClassLoader() {
        boolean result = false;
        ClassLoader curClassLoader = this.getClass().getClassLoader();
        // The loader's class name is compared against both plugin loader types, so any other
        // loader, including a subclass of these, counts as not a plugin loader.
        String className = curClassLoader.getClass().getName();
        if (className.equals(PluginPathClassLoader.class.getName())
                || className.equals(PluginDexClassLoader.class.getName())) {
            result = true;
        }
        return result;
    }

}
