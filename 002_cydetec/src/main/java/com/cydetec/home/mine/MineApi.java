/*
 * Declares three GET endpoints for the mine section: the contact list, a contact search by name,
 * and the user's address applications. For the address call, every query parameter comes from the
 * caller's map.
 */
package com.cydetec.home.mine;

import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.mine.bean.MineAddressBean;
import com.cydetec.home.mine.bean.MineContactBean;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MineApi {

    /**
     * 获取联系人
     */
    @GET("/api/user/contacts/peers")
    HttpCall<Result<ListVo<MineContactBean>>> getContactList();

    /**
     * 搜索联系人
     */
    @GET("/api/user/contacts/sug")
    HttpCall<Result<ListVo<MineContactBean>>> searchContact(@Query("name") String name);

    /**
     * 我的地址
     */
    @GET("/api/home/address/apply/list")
    HttpCall<Result<ListVo<MineAddressBean>>> getMineAddress(@QueryMap Map<String, String> queryMap);

}
