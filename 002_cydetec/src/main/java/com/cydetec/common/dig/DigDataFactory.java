/*
 * Splits items into batches of at most 30 and turns each batch into one JSON string. Each string
 * also carries the udid, uuid, channel (as flavor) and package name from the params.
 */
package com.cydetec.common.dig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

class DigDataFactory {

    private static final int MAX_DATA_SIZE_ONCE = 30;// 每次最大上传数据量，超数据量放多次上传

    /**
     * serializeNulls writes null fields as JSON null instead of leaving them out.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();

    static String[] createData(List<DigPostItemData> dataList, DigParams digCache) {
        // Rounds the division up. For example, 65 items give 65/30 = 2 plus 1 for the remainder,
        // so 3 batches with subList ranges 0-30, 30-60 and 60-65, end exclusive. An empty list
        // gives an empty array.
        int groupCount = dataList.size() / MAX_DATA_SIZE_ONCE
                + ((dataList.size() % MAX_DATA_SIZE_ONCE != 0) ? 1 : 0);
        String[] mapArr = new String[groupCount];
        for (int i = 0; i < groupCount; i++) {
            if (i + 1 < groupCount) {
                mapArr[i] = createOneData(dataList.subList(i * MAX_DATA_SIZE_ONCE, (i + 1) * MAX_DATA_SIZE_ONCE), digCache);
            } else {
                mapArr[i] = createOneData(dataList.subList(i * MAX_DATA_SIZE_ONCE, dataList.size()), digCache);
            }
        }
        return mapArr;
    }

    private static String createOneData(List<DigPostItemData> dataList, DigParams digCache) {
        DigPostData<DigPostItemData> wrapperData = new DigPostData<>();
        wrapperData.setList(dataList);
        wrapperData.setUdid(digCache.getUdid());
        wrapperData.setUuid(digCache.getUuid());
        wrapperData.setFlavor(digCache.getChannel());
        wrapperData.setPkgName(digCache.getPkgName());
        return sGson.toJson(wrapperData);
    }

}
