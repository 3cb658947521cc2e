/*
 * Flattens an object's public fields into a string map of request parameters by reflection.
 * getBodyParams walks the top-level fields and hands List fields to addListFromParams, which keys
 * each element's fields by list name and index and recurses into nested lists. A field that throws
 * while being read is logged and skipped, so one bad field does not drop the rest.
 */
package com.cydetec.home.utils;

import android.text.TextUtils;

import com.cydetec.env.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestMapGenrateUtil {

    private static final String TAG="RequestMapGenrateUtil";

    /**
     * 将object的属性参数添加到Map
     */
    public static Map<String,String> getBodyParams(Object obj) {

        Map<String,String> map=new HashMap<>();

        if (obj == null) {
            return map;
        }

        Class cl = obj.getClass();

        // getFields covers public fields only, inherited ones included; private fields never reach
        // the map.
        for (int i = 0; i < cl.getFields().length; i++) {

            try {
                Field field = cl.getFields()[i];

                Object fieldValue= field.get(obj);

                if(fieldValue!=null){
                    if (fieldValue instanceof List) {
                        addListFromParams(map,field.getName(),fieldValue);
                    } else {
                        // Top-level values whose toString is empty are left out; list element
                        // values are added without this check.
                        if(!TextUtils.isEmpty(fieldValue.toString())){
                            map.put(field.getName(), fieldValue.toString());
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logError(TAG,"log replace e.printStackTrace()", e);
            }

        }

        return map;
    }


    /**
     * Keys take the form name[index].field: a field items whose element 0 has name "a" yields
     * items[0].name=a, and a nested list tags inside it yields items[0].tags[1].x and so on.
     */
    private static void addListFromParams(Map<String,String> map,String listFeildName,Object listData){

        List listValue = (List) listData;

        for (int j = 0; j < listValue.size(); j++) {

            Object arrayItemobj = listValue.get(j);
            Class itemcl = arrayItemobj.getClass();

            for (int z = 0; z < itemcl.getFields().length; z++) {

                try {
                    Field itemField = itemcl.getFields()[z];
                    Object itemFeildValue = itemField.get(arrayItemobj);

                    if (itemFeildValue != null) {
                        if (itemFeildValue instanceof List) {
                            addListFromParams(map, listFeildName + "[" + j + "]." + itemField.getName(), itemFeildValue);
                        } else {
                            map.put(listFeildName + "[" + j + "]." + itemField.getName(), itemFeildValue.toString());
                        }
                    }
                }catch (Exception e) {
                    LogUtils.logError(TAG,"log replace e.printStackTrace()", e);
                }

            }
        }
    }

}
