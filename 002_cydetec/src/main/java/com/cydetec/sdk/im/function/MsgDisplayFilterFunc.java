/*
 * Keeps only messages whose hidden flag is 0, in input order; a null or empty input yields null
 * rather than an empty list.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.Msg;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 消息展示层过滤者。
 * 只保留hidden等于0的消息，其余消息在展示层过滤掉。
 */
public class MsgDisplayFilterFunc implements Func1<List<Msg>, List<Msg>> {

    @Override
    public List<Msg> call(List<Msg> msgList) {
        List<Msg> filteredList = null;
        if (CollectionUtil.isNotEmpty(msgList)) {
            // Pre-sized to the input, the upper bound when nothing is hidden.
            filteredList = new ArrayList<>(msgList.size());
            for (Msg msg : msgList) {
                if (msg.getHidden() == 0) {
                    filteredList.add(msg);
                }
            }
        }
        return filteredList;
    }
}
