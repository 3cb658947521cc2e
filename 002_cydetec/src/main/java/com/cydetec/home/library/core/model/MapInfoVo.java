/*
 * Serializable pair that holds a key of type T and a value of type M.
 */
package com.cydetec.home.library.core.model;

import java.io.Serializable;

public class MapInfoVo<T, M> implements Serializable {
    private static final long serialVersionUID = -7133452004381398261L;

    public T key;
    public M val;
}
