/*
 * Builds a route request step by step. The constructor creates the request from the URI and copies
 * its query parameters into the extras. Each fluent method writes one field of the shared mRequest
 * and returns this, so calls can be chained. The extras Bundle is created only when something is
 * first put into it.
 */
package com.cydetec.router2;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;

import java.io.Serializable;

/**
 * Builds the RouteRequest that the handles act on. The URI's query parameters start the extras,
 * each as a String (?state=1 gives the String "1"); with() adds to them or replaces them.
 */
public abstract class AbsRouter implements IRouter {

    /**
     * Shared with subclasses; every builder method writes into it.
     */
    protected final RouteRequest mRequest;

    public AbsRouter(Uri uri) {
        mRequest = new RouteRequest(uri);
        // getQueryParameterNames throws on an opaque URI (such as mailto:x), so only hierarchical
        // URIs are read. A null uri leaves the extras unset.
        if (uri != null && uri.isHierarchical()) {
            // For a repeated key, getQueryParameter returns the first value, so ?a=1&a=2 stores
            // "1".
            for (String key : uri.getQueryParameterNames()) {
                extras().putString(key, uri.getQueryParameter(key));
            }
        }
    }

    /**
     * Creates the Bundle on first use, so a request that never gets extras keeps mExtras null.
     */
    private Bundle extras() {
        if (mRequest.mExtras == null) {
            mRequest.mExtras = new Bundle();
        }
        return mRequest.mExtras;
    }

    /**
     * Keeps the value's own type, so the target reads a boolean with getBoolean, a long with
     * getLong. A type the Bundle can't hold is refused with IllegalArgumentException.
     */
    @Override
    public IRouter with(String key, Object value) {
        Bundle extras = extras();
        // A null is stored as a String entry, so the key is still present.
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            extras.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            extras.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            extras.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("can not put " + value.getClass() + " into the extras, key: " + key);
        }
        return this;
    }

    @Override
    public IRouter with(Bundle data) {
        if (data != null) {
            // putAll overwrites any existing key with the value from data, including values that
            // came from the URI.
            extras().putAll(data);
        }
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public IRouter with(PersistableBundle persistableBundle) {
        if (persistableBundle != null) {
            extras().putAll(persistableBundle);
        }
        return this;
    }

    @Override
    public IRouter anim(int enterAnim, int exitAnim) {
        mRequest.mEnterAnim = enterAnim;
        mRequest.mExitAnim = exitAnim;
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        mRequest.mRequestCode = requestCode;
        return this;
    }

    @Override
    public IRouter setAction(String action) {
        mRequest.mAction = action;
        return this;
    }

    @Override
    public IRouter setData(Uri uri) {
        mRequest.mData = uri;
        return this;
    }

    @Override
    public IRouter setType(String type) {
        mRequest.mType = type;
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        // Flags are OR-ed in, so repeated calls add up and none can be cleared here.
        mRequest.mFlags |= flags;
        return this;
    }
}
