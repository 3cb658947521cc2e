/*
 * Fluent builder for a single route request. The with, anim, requestCode and Intent-setter methods
 * each return an IRouter so options can be chained before one terminal method acts on the request.
 * Terminal methods either navigate from a Context or from either Fragment type and return a
 * success flag, or invoke a mapped method through call. Others return the Intent, fragment object
 * or an IPC Bundle without navigating.
 */
package com.cydetec.router2;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.AnimRes;
import android.support.annotation.RequiresApi;

public interface IRouter {
    /**
     * 通常来讲，请使用单数的key
     */
    IRouter with(String key, Object value);

    /**
     * 设置更多的参数
     */
    IRouter with(Bundle data);

    /**
     * 设置更多的参数，大于5.0时才有用
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    IRouter with(PersistableBundle persistableBundle);

    /**
     * 设置进场与退场动画
     */
    IRouter anim(@AnimRes int enterAnim, @AnimRes int exitAnim);

    /**
     * 设置requestCode，通过 onActivityResult 进行回调
     */
    IRouter requestCode(int requestCode);

    /**
     * 设置Intent的Action
     */
    IRouter setAction(String action);

    /**
     * 设置Intent的URI
     */
    IRouter setData(Uri uri);

    /**
     * 设置Intent的MIME类型
     */
    IRouter setType(String type);

    /**
     * 设置Intent的flag
     */
    IRouter addFlags(int flags);

    /**
     * 跳转
     */
    boolean navigate(Context context);

    /**
     * 跳转
     */
    boolean navigate(android.support.v4.app.Fragment fragment);

    /**
     * 跳转
     */
    boolean navigate(Fragment fragment);


    /**
     * 宿主进行类的相关方法的调用
     */
    Object call();

    /**
     * 获取对应的Intent
     */
    Intent getIntent(Context context);

    /**
     * 获取对应的Fragment
     */
    Object getFragment(Context context);

    /**
     * ipc获取bundle
     */
    Bundle ipc(Context context);
}
