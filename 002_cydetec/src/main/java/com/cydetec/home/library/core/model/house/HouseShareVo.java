/*
 * Share result. permission is a boxed Boolean that may be null. houseInfo is a list item with an
 * added title.
 */
package com.cydetec.home.library.core.model.house;

public class HouseShareVo {
    public Boolean permission;  //是否有权限
    public HouseCard houseInfo;
    public static class HouseCard extends HouseSourceListVo {
        private static final long serialVersionUID = -5182047503199509107L;
        public String title;
    }
}
