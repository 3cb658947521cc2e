/*
 * Reports selection maps as they change, plus completion and error.
 */
package com.cydetec.home.business.listener;

import java.util.Map;

public interface SelectionsListener {

    void onSelectionChange(Map<String, String> selections);

    void onCompleted();

    void onError();
}
