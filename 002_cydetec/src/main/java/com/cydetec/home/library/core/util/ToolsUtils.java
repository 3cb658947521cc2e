/*
 * Copies a string to the system clipboard as plain text labelled "text", then confirms with a
 * toast.
 */
package com.cydetec.home.library.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.cydetec.home.library.core.R;

public class ToolsUtils {

    /**
     * 复制字符串
     * @param context
     * @param copyString
     */
    public static void copyString(Context context,String copyString){

        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("text",copyString);
        cm.setPrimaryClip(clip);

        // The toast is shown after the clip has been set.
        ToastUtil.toast(R.string.save_to_clipbroad_success);
    }

}
