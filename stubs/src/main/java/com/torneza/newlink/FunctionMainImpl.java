/*
 * Stand-in for the "newlink" plug-in's FunctionMainImpl (not in the sources, not served): a plain
 * binder with no functions, so the host can add it to ServiceManager.
 */
package com.torneza.newlink;

import android.os.Binder;

public class FunctionMainImpl extends Binder implements FunctionService {
}
