/*
 * Turns JSON text, asset files and objects into each other through one lazily created Gson
 * instance that every method shares. Single-object parsing trims the input and parses leniently,
 * and reports failures only through the log and a null result. List parsing either maps a JSON
 * array to a fixed-size list, or converts each array element separately into a new ArrayList.
 */
package com.cydetec.home.library.core.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.cydetec.common.log.Logg;
import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.io.CloseableUtil;
import com.cydetec.home.library.core.LibConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: Gson解析json帮助类
 */
public class GsonUtils {

    public static final String TAG = "GsonUtils";

    /**
     * Created on first use by getInstance and reused afterwards; Gson instances are thread-safe,
     * so one serves every call.
     */
    private static Gson sInstance;

    /**
     * Checks for null, then rechecks under the class lock so that concurrent first calls create
     * only one Gson.
     */
    public static Gson getInstance() {
        if (sInstance == null) {
            synchronized (GsonUtils.class) {
                if (sInstance == null) {
                    sInstance = new Gson();
                }
            }
        }
        return sInstance;
    }

    /**
     * 解析Json数据为对象
     *
     * @param <T> class:数据生成的实体类
     * @return 返回T对象
     */
    public static <T> T getData(String result, Class<T> cls) {
        T data = null;
        try {
            JsonReader reader = new JsonReader(new StringReader(StringUtil.trim(result)));
            // Lenient mode lets the reader accept relaxed JSON, such as unquoted names or
            // single-quoted strings, instead of failing.
            reader.setLenient(true);
            data = getInstance().fromJson(reader, cls);
        } catch (Exception e) {
            // Any failure, parse or otherwise, is logged and leaves data null, so callers get null
            // rather than an exception.
            Logg.e(TAG, "getData error msg is " + e.getMessage());
        }
        return data;
    }

    public static String toJson(Object src) {
        return getInstance().toJson(src);
    }

    /**
     * 从asset中读取json转换为实体
     *
     * @param classOfT 转换的实体class
     * @param filename asset下文件的路径
     * @return 转换后的实体, 失败时为null
     */
    public static <T> T getObjectFromAssets(Class<T> classOfT, String filename) {
        T data = null;
        InputStream is = null;
        try {
            is = LibConfig.getResources().getAssets().open(filename);
            // Asset bytes are decoded as UTF-8 whatever the platform default charset is.
            JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            data = getInstance().fromJson(reader, classOfT);
        } catch (IOException e) {
            // Only IOException is caught here; a JsonSyntaxException from fromJson is unchecked
            // and reaches the caller.
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        } finally {
            // Runs on both success and failure, so the asset stream is closed once parsing ends.
            CloseableUtil.closeSilently(is);
        }
        return data;
    }

    /**
     * 实现json转为一个list，Java泛型解读
     * <p>
     * 所谓泛型，即“参数化类型”。一提到参数，最熟悉的就是定义方法时有形参，然后调用此方法时传递实参。那么参数化类型怎么理解呢？顾名思义，就是将类型由原来的具体的类型参数化，
     * 类似于方法中的变量参数，此时类型也定义成参数形式（可以称之为类型形参），然后在使用/调用时传入具体的类型（类型实参）。
     * <p>
     * 泛型的本质是为了参数化类型（在不创建新的类型的情况下，通过泛型指定的不同类型来控制形参具体限制的类型）。也就是说在泛型使用过程中，操作的数据类型被指定为一个参数，
     * 这种参数类型可以用在类、接口和方法中，分别被称为泛型类、泛型接口、泛型方法。
     *
     * @param <T>  泛型 T
     * @param json 字符串
     * @param cls  类型
     * @return 对象
     */
    public static <T> List<T> jsonToList(String json, Class<T[]> cls) {
        T[] array = getInstance().fromJson(json, cls);
        // Arrays.asList wraps the parsed array, so the returned list is fixed-size: set works, but
        // add and remove throw UnsupportedOperationException.
        return Arrays.asList(array);
    }

    /**
     * 将json数组解析为ArrayList
     *
     * @param <T>   泛型
     * @param json  json字符串
     * @param clazz T类型
     * @return ArrayList<T>
     */
    public static <T> ArrayList<T> getListData(String json, Class<T> clazz) {
        ArrayList<T> arrayList = null;
        // The anonymous TypeToken subclass keeps the generic type ArrayList<JsonObject> at
        // runtime, which a plain class literal cannot express.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        try {
            ArrayList<JsonObject> jsonObjects = getInstance().fromJson(json, type);
            // A null or empty array leaves arrayList null, so "[]" yields null, not an empty list.
            if (jsonObjects != null && jsonObjects.size() > 0) {
                arrayList = new ArrayList<>();
                for (JsonObject jsonObject : jsonObjects) {
                    // Each element is converted from its JsonObject tree to clazz by the same
                    // shared Gson.
                    arrayList.add(getInstance().fromJson(jsonObject, clazz));
                }
            }
        } catch (JsonSyntaxException e) {
            Logg.e(TAG, Log.getStackTraceString(e));
            return null;
        }
        return arrayList;
    }
}
