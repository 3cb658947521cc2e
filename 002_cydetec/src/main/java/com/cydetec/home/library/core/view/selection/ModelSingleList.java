/*
 * Turns a ConfigVo with children into parallel titles and values arrays plus a key. It then pairs
 * that data with a ListPopWindowFactory so that the factory's selected position becomes a
 * key/value MapInfoVo.
 */
package com.cydetec.home.library.core.view.selection;

import android.text.TextUtils;

import com.cydetec.home.library.core.model.MapInfoVo;
import com.cydetec.home.library.core.model.login.ConfigVo;

public class ModelSingleList {

    private final ListPopWindowFactory mFactory;
    private final SingleChoiceData mData;

    public static class SingleChoiceData {

        public String key;
        public String[] titles;
        public String[] values;
        public String mTitleshowAsFirst;
        public int mInitSelected = ListPopWindowFactory.INDEX_INVALID;

    }

    /**
     * Returns null when the input is null or has no children. titles[i] and values[i] both come
     * from child i. mInitSelected becomes 0 only when defaultValue equals the first child's value;
     * otherwise it stays INDEX_INVALID.
     */
    public static SingleChoiceData parseSingleChoiceData(ConfigVo singleData) {
        SingleChoiceData result = null;
        if (singleData != null && singleData.children != null && singleData.children.size() != 0) {
            result = new SingleChoiceData();
            result.key = singleData.key;
            result.mTitleshowAsFirst = singleData.name;
            if (TextUtils
                    .equals(singleData.defaultValue, singleData.children.get(0).value)) {
                // 默认值为第一项时
                result.mInitSelected = 0;
                result.mTitleshowAsFirst = singleData.name;
            }
            result.titles = new String[singleData.children.size()];
            result.values = new String[singleData.children.size()];
            for (int i = 0; i < singleData.children.size(); i++) {
                ConfigVo title = singleData.children.get(i);
                result.titles[i] = title.name;
                result.values[i] = title.value;
            }
        }
        return result;
    }

    public ModelSingleList(ListPopWindowFactory listFactory, SingleChoiceData data) {
        mFactory = listFactory;
        mData = data;
    }

    /**
     * 返回当前选中的key value。如果未被选中，返回null
     */
    public MapInfoVo<String, String> getSelectInfo() {
        MapInfoVo<String, String> selectInfo = null;
        if (mFactory.getSelectPosition() >= 0) {
            String value = mData.values[mFactory.getSelectPosition()];
            if (!TextUtils.isEmpty(value)) {
                selectInfo = new MapInfoVo<String, String>();
                selectInfo.key = mData.key;
                selectInfo.val = value;
            }
        }
        return selectInfo;
    }
}
