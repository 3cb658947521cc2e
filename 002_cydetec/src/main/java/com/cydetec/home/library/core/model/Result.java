/*
 * Response envelope from the server: the payload in data, an error number and an error text.
 */
package com.cydetec.home.library.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The Expose marks matter only when Gson is built to skip fields without it; all three fields
     * carry the mark.
     */
    @Expose
    public T data;

    /**
     * Either "errno" or "errorno" in the JSON fills this number.
     */
    @SerializedName(value = "errno", alternate = "errorno")
    @Expose
    public int errno;

    @Expose
    public String error;
}
