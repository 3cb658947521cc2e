/*
 * Wraps the ConfigVo search options that the JSON carries under the key "list".
 */
package com.cydetec.home.port.model;

import com.google.gson.annotations.SerializedName;
import com.cydetec.home.library.core.model.login.ConfigVo;

import java.util.List;

public class PortSearchConfigVo {
    @SerializedName("list")
    public List<ConfigVo> items;
}
