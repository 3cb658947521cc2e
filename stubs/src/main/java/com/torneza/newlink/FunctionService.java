/*
 * Stand-in for the "newlink" plug-in's FunctionService (not in the sources, not served): only the
 * name under which the host adds the plug-in's main function service to ServiceManager.
 */
package com.torneza.newlink;

public interface FunctionService {

    String MAIN = "com.torneza.newlink.FunctionService.MAIN";
}
