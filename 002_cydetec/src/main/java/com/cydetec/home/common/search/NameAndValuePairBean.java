/*
 * Holds one search entry as a name and a value, such as a keyword and its id. Two beans are equal
 * when their names match, whatever their values.
 */
package com.cydetec.home.common.search;

import java.util.Objects;

/**
 * 名与值的一对Bean 用于存储历史记录和搜索联想记录的基本类型Bean
 */
public class NameAndValuePairBean {
    public String name;
    public String value;

    public NameAndValuePairBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NameAndValuePairBean that = (NameAndValuePairBean) o;
        // Only name is compared, so two entries with the same keyword but different values count
        // as equal.
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // equals 只比较 name，hashCode 须与之保持一致
        return Objects.hash(name);
    }
}
